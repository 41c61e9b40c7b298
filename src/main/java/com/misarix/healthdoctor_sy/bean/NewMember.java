/*
 * Read-only record of a doctor's application or invitation, together with the team it concerns.
 * Its state is an int, and the fields are filled only by reflection.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * An application or invitation of a doctor; state runs 1..5.
 */
public class NewMember {
    private long doctorId;
    private int state;
    private String proName;
    private String headImg;
    private String name;
    private String teamName;
    /**
     * teamId is an int while doctorId is a long, and Team and NewTeam use long ids; comparing
     * against those widens this value without loss.
     */
    private int teamId;

    public long getDoctorId() {
        return doctorId;
    }

    public int getState() {
        return state;
    }

    public String getProName() {
        return proName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamId() {
        return teamId;
    }
}
