/*
 * Read-only profile of one doctor as seen by the viewer. It holds descriptive text, the viewer's
 * permission flag, the satisfaction percentages and the evaluation tags. The tags use the same
 * DoctorEvaluation.Tag type as DoctorEvaluation, so one tag view can show either source.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * hasPermission 1 lets the viewer manage this doctor in the team. satisfaction and unsatisfaction are
 * percentages (0..100).
 */
public class DoctorInfo {
    String name;
    String headImg;
    String hospitalName;
    String dept;
    String prof;
    String domain;
    String descontent;
    /**
     * Sex is kept as text, not as a number code.
     */
    String sex;
    int hasPermission;
    float satisfaction;
    float unsatisfaction;
    /**
     * The stored list itself is returned; it is null when the data carried no tags.
     */
    List<DoctorEvaluation.Tag> tagList;

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDept() {
        return dept;
    }

    public String getProf() {
        return prof;
    }

    public String getDomain() {
        return domain;
    }

    public String getDescontent() {
        return descontent;
    }

    public String getSex() {
        return sex;
    }

    public int getHasPermission() {
        return hasPermission;
    }

    public float getSatisfaction() {
        return satisfaction;
    }

    public float getUnsatisfaction() {
        return unsatisfaction;
    }

    public List<DoctorEvaluation.Tag> getTagList() {
        return tagList;
    }
}
