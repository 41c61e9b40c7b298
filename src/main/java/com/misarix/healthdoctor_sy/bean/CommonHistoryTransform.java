package com.misarix.healthdoctor_sy.bean;

/**
 * One row of a history table, three columns. For blood sugar rows tv3 holds the column code 1..3.
 */
public class CommonHistoryTransform {
    String tv1;
    String tv2;
    String tv3;

    public CommonHistoryTransform(String tv1, String tv2, String tv3) {
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    public String getTv1() {
        return tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public String getTv3() {
        return tv3;
    }
}
