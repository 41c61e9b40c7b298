/*
 * Read-only id and name of a health index; the id is an int, so it cannot hold values above
 * Integer.MAX_VALUE.
 */
package com.misarix.healthdoctor_sy.bean;

public class HealthIndex {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
