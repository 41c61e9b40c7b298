/*
 * Holds two string values, sernum and usernum, each with a getter and setter.
 */
package com.misarix.healthdoctor_sy.bean;

public class SignTotal{

    /**
     * Both are strings, so numeric use needs parsing.
     */
    private String sernum;
    private String usernum;

    public String getSernum() {
        return sernum;
    }

    public void setSernum(String sernum) {
        this.sernum = sernum;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }
}
