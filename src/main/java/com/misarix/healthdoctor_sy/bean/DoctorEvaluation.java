/*
 * Holds a doctor's evaluation summary: two percentages and a list of tag counts, all read-only.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * satisfaction and unsatisfaction are percentages (0..100).
 */
public class DoctorEvaluation {
    /**
     * The two percentages are separate floats; nothing here ties them together or checks their
     * range.
     */
    float satisfaction;
    float unsatisfaction;
    List<Tag> tag;

    public float getSatisfaction() {
        return satisfaction;
    }

    public float getUnsatisfaction() {
        return unsatisfaction;
    }

    public List<Tag> getTag() {
        return tag;
    }

    /**
     * Static nested class, so a tag can exist without a DoctorEvaluation; DoctorInfo reuses this
     * type for its tagList.
     */
    public static class Tag {
        long id;
        String name;
        int count;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
