package com.misarix.healthdoctor_sy.bean;

/**
 * An article item. It is also posted on EventBus, carrying only its id, when an article was read.
 */
public class HealthInfo {
    private long id;
    private String title;
    private String modifyTime;
    private String path;
    private String interval;
    private String pageViews;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPath() {
        return path;
    }

    public String getInterval() {
        return interval;
    }

    public String getPageViews() {
        return pageViews;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }
}
