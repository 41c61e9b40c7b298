/*
 * Read-only id, name and head image of a team. The id is a long, like NewTeam's id.
 */
package com.misarix.healthdoctor_sy.bean;

public class Team {
    private long id;
    private String name;
    private String headImg;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
