/*
 * Read-only title and content of a suggestion, filled only by reflection because there are no
 * setters or constructor.
 */
package com.misarix.healthdoctor_sy.bean;

public class Suggest {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
