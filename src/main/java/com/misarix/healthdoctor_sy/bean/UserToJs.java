package com.misarix.healthdoctor_sy.bean;

/**
 * The token and article id handed to the article page as JSON.
 */
public class UserToJs {
    private String token;
    private String appId;
    private String id;

    public UserToJs(String token, String appId, String id) {
        this.token = token;
        this.appId = appId;
        this.id = id;
    }
}
