/*
 * Read-only prescription with its medicine list, the patient's name, age and gender, the disease
 * text, and the ids and status that place it. Nothing is derived or checked here, and fields are
 * filled only by reflection. All ids are ints.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class PrescriptionDetail {
    /**
     * The stored list is returned itself and is null when the data carried no medicine list.
     */
    private List<MedicineList> medicineList;
    /**
     * Kept as raw text; any splitting into separate diseases is left to the caller.
     */
    private String disease;
    private String name;
    private int age;
    private String gender;
    private int id;
    private int applyId;
    private int teamId;
    private int status;
    private String doctorName;
    private String createTime;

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

    public int getId() {
        return id;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getStatus() {
        return status;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
