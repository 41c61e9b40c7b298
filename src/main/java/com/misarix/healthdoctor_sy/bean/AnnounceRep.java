/*
 * An announcement in the home notice list: its id, its title, and its publish time as text. Every
 * field has a setter.
 */
package com.misarix.healthdoctor_sy.bean;

public class AnnounceRep {
    long id;
    String title;
    String publishTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
