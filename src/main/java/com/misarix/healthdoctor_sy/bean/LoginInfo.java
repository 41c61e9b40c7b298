/*
 * Holds the result of a login: a token string, the Account of the signed-in doctor and two boolean
 * flags, setatte and setcapital.
 */
package com.misarix.healthdoctor_sy.bean;

public class LoginInfo {

    /**
     * Both flags default to false when never set, as Java booleans do.
     */
    boolean setatte;
    String token;
    boolean setcapital;
    Account doctor;

    public boolean isSetatte() {
        return setatte;
    }

    public void setSetatte(boolean setatte) {
        this.setatte = setatte;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSetcapital() {
        return setcapital;
    }

    public void setSetcapital(boolean setcapital) {
        this.setcapital = setcapital;
    }

    public Account getDoctor() {
        return doctor;
    }

    public void setDoctor(Account doctor) {
        this.doctor = doctor;
    }
}
