/*
 * Read-only list row of a programme item. Only state and back have setters, so those are the two
 * fields that can change after the row is built, letting a shown row pick up a new state or back
 * text in place.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * state: 0 new, 1 unresolved, 2 resolved; signed: 0 or 1.
 */
public class ProgrammeListRep {
    /**
     * Plain int with no check, so a value outside 0..2 is kept as it is.
     */
    private int state;
    /**
     * Stored as an int rather than a boolean; read it by comparing with 1.
     */
    private int signed;
    private long id;
    private String name;
    private String title;
    private String content;
    private String back;
    private String createTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSigned() {
        return signed;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getCreateTime() {
        return createTime;
    }
}
