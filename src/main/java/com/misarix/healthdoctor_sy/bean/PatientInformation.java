/*
 * Holds six string fields, each with a plain getter and setter that store and return the value
 * without any checks.
 */
package com.misarix.healthdoctor_sy.bean;

public class PatientInformation {

    /**
     * The accessor names repeat the upper-case field names exactly, as in getGONGZUODW and
     * setXINGMING; every field stays null until its setter runs.
     */
    private String GONGZUODW;
    private String JIATINGDZ;
    private String LSH;
    private String SHENFENZ;
    private String XINGBIE;
    private String XINGMING;

    public String getGONGZUODW() {
        return GONGZUODW;
    }

    public void setGONGZUODW(String GONGZUODW) {
        this.GONGZUODW = GONGZUODW;
    }

    public String getJIATINGDZ() {
        return JIATINGDZ;
    }

    public void setJIATINGDZ(String JIATINGDZ) {
        this.JIATINGDZ = JIATINGDZ;
    }

    public String getLSH() {
        return LSH;
    }

    public void setLSH(String LSH) {
        this.LSH = LSH;
    }

    public String getSHENFENZ() {
        return SHENFENZ;
    }

    public void setSHENFENZ(String SHENFENZ) {
        this.SHENFENZ = SHENFENZ;
    }

    public String getXINGBIE() {
        return XINGBIE;
    }

    public void setXINGBIE(String XINGBIE) {
        this.XINGBIE = XINGBIE;
    }

    public String getXINGMING() {
        return XINGMING;
    }

    public void setXINGMING(String XINGMING) {
        this.XINGMING = XINGMING;
    }
}
