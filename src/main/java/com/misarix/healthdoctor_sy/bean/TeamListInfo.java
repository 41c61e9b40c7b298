/*
 * Read-only data holder for one team in a list, exposing id, total, tags, name, head image and a
 * score; it declares only getters.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * score is null when the team has none.
 */
public class TeamListInfo {
    private long id;
    private int total;
    private List<String> tags;
    /**
     * Boxed Float rather than float, so callers must null-check before unboxing or doing
     * arithmetic.
     */
    private Float score;
    private String name;
    private String headImg;

    public long getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public List<String> getTags() {
        return tags;
    }

    public Float getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
