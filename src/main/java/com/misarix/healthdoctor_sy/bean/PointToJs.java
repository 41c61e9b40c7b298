package com.misarix.healthdoctor_sy.bean;

/**
 * The doctor's data handed to the points page as JSON.
 */
public class PointToJs {
    private String token;
    private String appKey;
    private String name;
    private String headImg;

    public PointToJs(String token, String appKey, String name, String headImg) {
        this.token = token;
        this.appKey = appKey;
        this.name = name;
        this.headImg = headImg;
    }
}
