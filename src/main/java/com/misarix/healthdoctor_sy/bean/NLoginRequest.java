/*
 * Immutable login request: origin, login name, password and cid are fixed in the constructor and
 * only read back.
 */
package com.misarix.healthdoctor_sy.bean;

public class NLoginRequest {
    private String origin;
    private String loginName;
    private String pwd;
    private String cid;

    /**
     * The arguments are all Strings in the order origin, loginName, pwd, cid, so swapping two of
     * them still compiles without error.
     */
    public NLoginRequest(String origin, String loginName, String pwd, String cid) {
        this.origin = origin;
        this.loginName = loginName;
        this.pwd = pwd;
        this.cid = cid;
    }

    public String getOrigin() {
        return origin;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPwd() {
        return pwd;
    }

    public String getCid() {
        return cid;
    }
}
