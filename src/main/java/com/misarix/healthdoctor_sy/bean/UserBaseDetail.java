/*
 * Read-only holder for a user's base profile: names, sex, birthday, phone and address as strings,
 * height and weight as doubles, and work and culture types as int codes. It declares only getters,
 * so each field keeps its Java default (null or 0) unless filled by means other than its own
 * methods.
 */
package com.misarix.healthdoctor_sy.bean;

public class UserBaseDetail {
    private String userName;
    private String nickName;
    private String sex;
    private String birthday;
    private String phoneNumber;
    private String address;
    private double height;
    private double weight;
    private int workType;
    private int cultureType;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public double getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }

    public int getWorkType() {
        return workType;
    }

    public int getCultureType() {
        return cultureType;
    }
}
