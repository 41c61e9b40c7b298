package com.misarix.healthdoctor_sy.bean;

/**
 * One long-prescription application row. status 0 means no prescription issued yet; disease holds comma-separated disease codes.
 */
public class PrescriptionApplyInfo {
    private int id;
    private String name;
    private int status;
    private String disease;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getDisease() {
        return disease;
    }

    public String getCreateTime() {
        return createTime;
    }
}
