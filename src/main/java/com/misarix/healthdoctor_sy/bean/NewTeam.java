package com.misarix.healthdoctor_sy.bean;

public class NewTeam {
    private long id;

    public long getId() {
        return id;
    }
}
