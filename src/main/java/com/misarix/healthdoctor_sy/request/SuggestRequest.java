package com.misarix.healthdoctor_sy.request;

/**
 * A feedback message. type is kept with the request but not sent.
 */
public class SuggestRequest {
    private String origen;
    private String type;
    private String title;
    private String content;

    public SuggestRequest(String origen, String type, String title, String content) {
        this.origen = origen;
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public String getOrigen() {
        return origen;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
