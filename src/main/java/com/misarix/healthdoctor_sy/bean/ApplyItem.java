/*
 * One application entry: the account that applied, the application's own id, the applicant's
 * portrait and name, and its state code.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * state: 1 pending, 2 signed, 3 cancelled, 4 rejected, 5 unsigned.
 */
public class ApplyItem {
    long accoutId;
    long applyId;
    String headImg;
    String name;
    int state;

    public long getAccoutId() {
        return accoutId;
    }

    public long getApplyId() {
        return applyId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
