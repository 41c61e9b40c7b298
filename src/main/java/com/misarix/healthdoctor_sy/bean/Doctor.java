package com.misarix.healthdoctor_sy.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A doctor known by chat id; username is the chat user name kept in the em_id column.
 */
@DatabaseTable(tableName = "doctor")
public class Doctor {
    @DatabaseField(columnName = "em_id", id = true)
    String username;
    @DatabaseField(columnName = "doctor_name")
    String doctorName;
    @DatabaseField(columnName = "doctor_img")
    String doctorImg;

    public String getUsername() {
        return username;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorImg() {
        return doctorImg;
    }
}
