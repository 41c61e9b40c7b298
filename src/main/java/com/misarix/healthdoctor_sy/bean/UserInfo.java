/*
 * Read-only data holder for one resident: name, head image, sex, age, phone, ID card number,
 * hospital and department, tag list, remark, team id and group id. It declares only getters, so
 * fields keep Java defaults unless filled elsewhere.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * A resident as the signing and detail screens show him. tags holds tag codes (see constant.Dictionary).
 */
public class UserInfo {
    private String userName;
    private String headImg;
    private String sex;
    private int age;
    private String phoneNumber;
    private String idCard;
    private String hospitalName;
    private String deptName;
    private List<String> tags;
    private String remark;
    /**
     * teamId is an int while groupId is a String, so a missing team id reads as 0 and a missing
     * group id as null.
     */
    private int teamId;
    private String groupId;

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getRemark() {
        return remark;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getGroupId() {
        return groupId;
    }
}
