/*
 * Read-only detail of one long-prescription application: the applicant's personal data, the
 * disease codes, the issuing status and the ids that link the application to a doctor and an
 * account. Nothing is parsed or checked here, so callers split and validate the text fields
 * themselves.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * status 0 means no prescription issued yet; disease holds comma-separated disease codes.
 */
public class PrescriptionApplyDetail {
    private int status;
    private int prescriptionId;
    private String name;
    private String gender;
    private int age;
    private String idCard;
    /**
     * The doctor id is text here, while accountId below is an int.
     */
    private String doctorId;
    private String allergicHistory;
    private String address;
    private String phone;
    private String createTime;
    /**
     * The codes are not split here; splitting on commas gives each code, so a value like "a,b"
     * yields two codes and an empty string yields one empty entry with String.split.
     */
    private String disease;
    private int accountId;

    public int getStatus() {
        return status;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisease() {
        return disease;
    }

    public int getAccountId() {
        return accountId;
    }
}
