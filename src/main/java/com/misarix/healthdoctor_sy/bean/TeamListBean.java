/*
 * Groups Team objects into three separate lists, createNormal, join and createAbnormal, each with
 * a getter and setter.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class TeamListBean {
    /**
     * Each list is null until set and is returned as the same object that was stored.
     */
    private List<Team> createNormal;
    private List<Team> join;
    private List<Team> createAbnormal;

    public List<Team> getCreateNormal() {
        return createNormal;
    }

    public void setCreateNormal(List<Team> createNormal) {
        this.createNormal = createNormal;
    }

    public List<Team> getJoin() {
        return join;
    }

    public void setJoin(List<Team> join) {
        this.join = join;
    }

    public List<Team> getCreateAbnormal() {
        return createAbnormal;
    }

    public void setCreateAbnormal(List<Team> createAbnormal) {
        this.createAbnormal = createAbnormal;
    }
}
