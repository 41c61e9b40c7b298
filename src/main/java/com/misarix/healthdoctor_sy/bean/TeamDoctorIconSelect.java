package com.misarix.healthdoctor_sy.bean;

/**
 * A doctor in the invite list. status: 0 not selected, 1 selected, 2 fixed (cannot be changed).
 */
public class TeamDoctorIconSelect extends TeamDoctorIcon {
    private int status;
    private String phoneNumber;

    public TeamDoctorIconSelect(TeamDoctorIcon icon) {
        doctorId = icon.doctorId;
        doctorName = icon.doctorName;
        doctorImg = icon.doctorImg;
        hospitalProName = icon.hospitalProName;
        username = icon.username;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
