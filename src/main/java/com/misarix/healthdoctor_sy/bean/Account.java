/*
 * A doctor's profile: identity, current and pending portrait, phone and whether it is shown,
 * personal data, region, domain, description, prof, hospital, and certification state. Most values
 * come back as text; atte is an int code.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * newHeadImg is a portrait still under review. phoneOpen "0" masks the phone number. atte: 0 not certified,
 * 1 in review, 2 certified. hospitalId stays null while the doctor belongs to no hospital.
 */
public class Account {
    int id;
    String name;
    String headImg;
    String newHeadImg;
    /**
     * Only phoneNumber, sex and birthday have setters, so they are the only fields other classes
     * can change through public methods.
     */
    String phoneNumber;
    String phoneOpen;
    String sex;
    String birthday;
    String regionName;
    String domain;
    String descontent;
    String prof;
    String hospitalName;
    int atte;
    /**
     * Boxed Long, unlike the int id, so the hospital can be absent rather than 0.
     */
    Long hospitalId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNewHeadImg() {
        return newHeadImg;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneOpen() {
        return phoneOpen;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getDomain() {
        return domain;
    }

    public String getDescontent() {
        return descontent;
    }

    public String getProf() {
        return prof;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getAtte() {
        return atte;
    }

    public Long getHospitalId() {
        return hospitalId;
    }
}
