/*
 * A city choice as a name plus the group it belongs to. Both are fixed at construction, since
 * there are no setters.
 */
package com.misarix.healthdoctor_sy.bean;

public class CitySelectBean {
    String belong;
    String name;

    public CitySelectBean(String belong, String name) {
        this.belong = belong;
        this.name = name;
    }

    public String getBelong() {
        return belong;
    }

    public String getName() {
        return name;
    }
}
