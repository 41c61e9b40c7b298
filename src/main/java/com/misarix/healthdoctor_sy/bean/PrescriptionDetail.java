package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class PrescriptionDetail {
    private List<MedicineList> medicineList;
    private String disease;
    private String name;
    private int age;
    private String gender;

    public List<MedicineList> getMedicineList() {
        return medicineList;
    }

    public String getDisease() {
        return disease;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }
}
