/*
 * The latest common readings: systolic and diastolic pressure as whole numbers, a blood sugar
 * value as a float with its type code, bo, the ecg text, and a health suggestion.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * ecg is a JavaScript array literal handed to the chart page as it is.
 */
public class CommonHealthData {
    int systolicPressure;
    int diastolicPressure;
    /**
     * An int code that goes with bloodSugar and names which kind of sugar reading the float holds.
     */
    int bloodSugarType;
    float bloodSugar;
    int bo;
    String ecg;
    String healthSuggest;

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getBloodSugarType() {
        return bloodSugarType;
    }

    public float getBloodSugar() {
        return bloodSugar;
    }

    public int getBo() {
        return bo;
    }

    public String getEcg() {
        return ecg;
    }

    public String getHealthSuggest() {
        return healthSuggest;
    }
}
