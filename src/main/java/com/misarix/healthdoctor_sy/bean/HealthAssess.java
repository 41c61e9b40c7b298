/*
 * Carries an assessment tied to one record id: a list of Suggest objects and a list of plain text
 * entries named unusuals.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class HealthAssess {
    /**
     * Both lists stay null until set; getters return the stored list itself, not a copy.
     */
    private List<Suggest> suggests;
    private List<String> unusuals;
    private long recordId;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public List<Suggest> getSuggests() {
        return suggests;
    }

    public void setSuggests(List<Suggest> suggests) {
        this.suggests = suggests;
    }

    public List<String> getUnusuals() {
        return unusuals;
    }

    public void setUnusuals(List<String> unusuals) {
        this.unusuals = unusuals;
    }
}
