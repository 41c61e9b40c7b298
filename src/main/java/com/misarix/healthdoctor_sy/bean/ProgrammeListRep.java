package com.misarix.healthdoctor_sy.bean;

/**
 * state: 0 new, 1 unresolved, 2 resolved; signed: 0 or 1.
 */
public class ProgrammeListRep {
    private int state;
    private int signed;

    public int getState() {
        return state;
    }

    public int getSigned() {
        return signed;
    }
}
