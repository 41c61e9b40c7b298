/*
 * A set of certification details: name, profImg, profType, profId, hospital and department ids,
 * and work years. Every field is a String, even the ids and the years, unlike Account's Long
 * hospitalId. Each field has a setter, so a form can fill the object one value at a time.
 */
package com.misarix.healthdoctor_sy.bean;

public class CertifiChange {
    String name;
    String profImg;
    String profType;
    String profId;
    String hospitalId;
    String deptId;
    String workyear;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfImg() {
        return profImg;
    }

    public void setProfImg(String profImg) {
        this.profImg = profImg;
    }

    public String getProfType() {
        return profType;
    }

    public void setProfType(String profType) {
        this.profType = profType;
    }

    public String getProfId() {
        return profId;
    }

    public void setProfId(String profId) {
        this.profId = profId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getWorkyear() {
        return workyear;
    }

    public void setWorkyear(String workyear) {
        this.workyear = workyear;
    }
}
