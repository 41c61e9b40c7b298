/*
 * Serializable doctor entry for a team's icon list, holding an id, name, image, hospital-and-prof
 * text and a user name. Every field has a setter, so an instance can be built by hand as well as
 * filled by reflection.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

public class TeamDoctorIcon implements Serializable {
    /**
     * An int id, unlike the long ids used by Team and NewTeam.
     */
    int doctorId;
    String doctorName;
    String doctorImg;
    String hospitalProName;
    /**
     * Has a setter but no getter, so only code in the same package can read it back through the
     * package-private field.
     */
    String username;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getHospitalProName() {
        return hospitalProName;
    }

    public void setHospitalProName(String hospitalProName) {
        this.hospitalProName = hospitalProName;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
