/*
 * A team application as read back: its name, domain, description, review status and the doctors
 * listed on it. It has getters only.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * status: 1 in review, 2 passed, 3 rejected.
 */
public class ApplyTeamDetail {
    String desc;
    String domain;
    String name;
    int status;
    List<DoctorList> doctorList;

    public String getDesc() {
        return desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public List<DoctorList> getDoctorList() {
        return doctorList;
    }

    /**
     * One listed doctor: their id, portrait, name, and hospitalProName as a single text.
     */
    public static class DoctorList {
        int doctorId;
        String doctorImg;
        String hospitalProName;
        String doctorName;

        public int getDoctorId() {
            return doctorId;
        }

        public String getDoctorImg() {
            return doctorImg;
        }

        public String getHospitalProName() {
            return hospitalProName;
        }

        public String getDoctorName() {
            return doctorName;
        }
    }
}
