/*
 * Serializable record of a prescription's state: an apply id, a prescription id kept as a string,
 * an int status, a disease text and a med text.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

public class PrescriptionStatus implements Serializable {
    private int applyId;
    private String prescriptionId;
    private int status;
    private String disease;
    /**
     * Builds a debug string of four fields, quoting the two strings, for example
     * PrescriptionStatus{applyId=3, prescriptionId='P7', status=1, disease='x'}; med is left out,
     * and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "PrescriptionStatus{" +
                "applyId=" + applyId +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", status=" + status +
                ", disease='" + disease + '\'' +
                '}';
    }

    private String med;

    public String getMed() {
        return med;
    }

    public void setMed(String med) {
        this.med = med;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


}
