package com.misarix.healthdoctor_sy.bean;

/**
 * captType 2 is an expense, anything else income. captTotal is an amount in cents.
 */
public class BalanceDetail {
    int captType;
    String captTotal;
    String captTitle;
    String useTime;

    public int getCaptType() {
        return captType;
    }

    public String getCaptTotal() {
        return captTotal;
    }

    public String getCaptTitle() {
        return captTitle;
    }

    public String getUseTime() {
        return useTime;
    }
}
