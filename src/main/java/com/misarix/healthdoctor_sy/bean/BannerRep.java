package com.misarix.healthdoctor_sy.bean;

/**
 * path is relative to the file server. action is null or the URL the banner opens.
 */
public class BannerRep {
    String path;
    String action;

    public String getPath() {
        return path;
    }

    public String getAction() {
        return action;
    }
}
