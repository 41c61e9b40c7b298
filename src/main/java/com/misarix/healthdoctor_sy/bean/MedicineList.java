/*
 * Describes one medicine line with its own id, name, specifications and dosage strings, and the id
 * of the prescription it belongs to.
 */
package com.misarix.healthdoctor_sy.bean;

public class MedicineList {

    /**
     * Numeric fields default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String medicineDosage;
    private String medicineName;
    private String medicineSpecifications;
    /**
     * An int here, while PrescriptionStatus stores prescriptionId as a String, so matching the two
     * needs a conversion.
     */
    private int prescriptionId;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    public String getMedicineDosage() {
        return medicineDosage;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }
}
