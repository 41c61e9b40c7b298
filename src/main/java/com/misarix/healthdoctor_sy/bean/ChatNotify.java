/*
 * A notice with an id, a publish time, a title and an HTML body. Unlike AnnounceRep, it carries
 * the body and has no setters.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * content is HTML.
 */
public class ChatNotify {
    long id;
    String publishTime;
    String title;
    String content;

    public long getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
