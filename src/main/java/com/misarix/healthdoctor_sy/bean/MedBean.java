/*
 * Holds one medicine's name, specifications and dosage as strings, exposed under shorter accessor
 * names.
 */
package com.misarix.healthdoctor_sy.bean;

public class MedBean {

    String medicineDosage;
    String medicineName;
    String medicineSpecifications;

    /**
     * Accessor names differ from fields: Name maps to medicineName, Num to medicineSpecifications
     * and Uses to medicineDosage.
     */
    public String getName() {
        return medicineName;
    }

    public void setName(String name) {
        this.medicineName = name;
    }

    public String getNum() {
        return medicineSpecifications;
    }

    public void setNum(String num) {
        this.medicineSpecifications = num;
    }

    public String getUses() {
        return medicineDosage;
    }

    public void setUses(String uses) {
        this.medicineDosage = uses;
    }
}
