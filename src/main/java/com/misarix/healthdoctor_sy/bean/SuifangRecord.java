package com.misarix.healthdoctor_sy.bean;

/**
 * One follow-up record. status 0 means the resident has not filled it in yet.
 */
public class SuifangRecord {
    private int id;
    private String title;
    private String doctorName;
    private String createTime;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
