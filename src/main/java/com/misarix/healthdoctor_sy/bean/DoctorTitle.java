/*
 * Read-only id and name of a doctor title, filled only by reflection.
 */
package com.misarix.healthdoctor_sy.bean;

public class DoctorTitle {
    long id;
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
