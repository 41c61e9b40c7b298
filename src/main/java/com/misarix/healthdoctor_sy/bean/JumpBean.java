/*
 * Wraps a single string code with a getter and setter.
 */
package com.misarix.healthdoctor_sy.bean;

public class JumpBean {

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
