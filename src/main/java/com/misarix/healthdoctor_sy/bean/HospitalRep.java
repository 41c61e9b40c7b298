/*
 * Read-only id and name of a hospital, filled only by reflection.
 */
package com.misarix.healthdoctor_sy.bean;

public class HospitalRep {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
