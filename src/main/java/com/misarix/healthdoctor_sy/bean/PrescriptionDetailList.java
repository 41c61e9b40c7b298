/*
 * Read-only row of a prescription list, with the patient name, status, disease codes, doctor name
 * and creation time as given. Nothing is parsed here, so the codes in disease must be split by the
 * caller.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * One prescription row. status 0 means not yet examined; disease holds comma-separated disease codes.
 */
public class PrescriptionDetailList {
    private int id;
    private String name;
    private int status;
    /**
     * Comma-separated, as in the application beans; for example "a,b" splits into two codes.
     */
    private String disease;
    private String doctorName;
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

    public String getDoctorName() {
        return doctorName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
