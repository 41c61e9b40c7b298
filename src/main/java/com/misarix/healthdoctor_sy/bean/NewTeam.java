package com.misarix.healthdoctor_sy.bean;

/**
 * A team that invited me or that I applied to; state is my membership state (1 pending, 2 joined,
 * 3 cancelled, 4 rejected, 5 left).
 */
public class NewTeam {
    private long id;
    private String name;
    private String headImg;
    private String leaderName;
    private int state;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public int getState() {
        return state;
    }
}
