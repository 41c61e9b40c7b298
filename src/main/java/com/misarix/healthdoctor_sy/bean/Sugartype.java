package com.misarix.healthdoctor_sy.bean;

/**
 * Blood sugar type and value handed to the chart page as JSON.
 */
public class Sugartype {
    private int type;
    private String value;

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
