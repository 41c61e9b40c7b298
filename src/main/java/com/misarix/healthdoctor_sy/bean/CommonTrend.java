package com.misarix.healthdoctor_sy.bean;

/**
 * Query of a trend chart, serialized to JSON for the chart page. date is "yyyy-MM".
 */
public class CommonTrend {
    int type;
    int id;
    String date;
    String token;
    String fm;
    String appId;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
