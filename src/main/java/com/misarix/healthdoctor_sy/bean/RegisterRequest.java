/*
 * Mutable registration request built empty and filled through setters. Every field is a String
 * that stays null until set, and nothing checks that the fields are present or well formed.
 */
package com.misarix.healthdoctor_sy.bean;

public class RegisterRequest {
    private String loginName;
    /**
     * Sent as given; no format or length is checked here.
     */
    private String mcode;
    private String loginPwd;
    private String origin;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
