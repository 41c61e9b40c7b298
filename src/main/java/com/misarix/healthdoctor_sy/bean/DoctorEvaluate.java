/*
 * Read-only evaluation entry with times, content and user name, all text. It is Serializable, and
 * its fields are set only by reflection.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

public class DoctorEvaluate implements Serializable {
    String times;
    String content;
    String userName;

    public String getTimes() {
        return times;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }
}
