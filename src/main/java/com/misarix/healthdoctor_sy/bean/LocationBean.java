package com.misarix.healthdoctor_sy.bean;

/**
 * Posted on EventBus with the city of the first usable location fix.
 */
public class LocationBean {
    private String city;
    private double lat;
    private double lon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
