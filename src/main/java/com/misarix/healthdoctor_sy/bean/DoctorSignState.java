/*
 * Read-only, Serializable snapshot of a doctor's sign-up data together with its review state atte.
 * Names are kept as text next to numeric ids for hospital, department and prof.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

/**
 * img is relative to the file server. atte: 1 in review, 2 passed, 3 rejected.
 */
public class DoctorSignState implements Serializable {
    String img;
    int atte;
    String name;
    String hospital;
    String dept;
    String prof;
    /**
     * Whole years as an int, whereas SignInfo keeps its length of employment as text.
     */
    int workyear;
    /**
     * The ids here are longs, while SignInfo keeps its hospital and department ids as text, so
     * copying between them needs a conversion such as String.valueOf.
     */
    long hospitalId;
    long deptId;
    long profId;

    public String getImg() {
        return img;
    }

    public int getAtte() {
        return atte;
    }

    public String getName() {
        return name;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDept() {
        return dept;
    }

    public String getProf() {
        return prof;
    }

    public int getWorkyear() {
        return workyear;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public long getDeptId() {
        return deptId;
    }

    public long getProfId() {
        return profId;
    }
}
