package com.misarix.healthdoctor_sy.bean;

/**
 * One past measurement. value is the reading as text; bloodSugarType is 1, 2 or 3 for sugar readings.
 */
public class CommonHistroyReponse {
    private String createTime;
    private String value;
    private int systolicPressure;
    private int diastolicPressure;
    private int bloodSugarType;

    public String getCreateTime() {
        return createTime;
    }

    public String getValue() {
        return value;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getBloodSugarType() {
        return bloodSugarType;
    }
}
