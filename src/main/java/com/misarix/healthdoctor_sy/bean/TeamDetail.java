/*
 * Holds a team's details: text fields, a hospital id, two satisfaction floats, state, status and
 * invite status ints, a list of member doctors, a list of DoctorEvaluation.Tag values and a Score.
 * Member doctors use the static nested TeamDoctor class and the score uses the inner Score class;
 * both are plain holders with getters and setters. Getters return the stored objects themselves,
 * so changing a returned list changes this bean.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class TeamDetail {
    /**
     * Fields have package access, so classes in this package can read and write them without the
     * setters.
     */
    String desc;
    String domain;
    /**
     * satisfaction and unsatisfaction are stored separately; neither is computed from the other
     * here.
     */
    float satisfaction;
    float unsatisfaction;
    /**
     * hospitalId is a long while the team id is an int; widening id to compare is lossless,
     * narrowing hospitalId is not.
     */
    long hospitalId;
    int id;
    String name;
    /**
     * state and status are two separate ints, each with its own accessors; setting one leaves the
     * other unchanged.
     */
    int state;
    int status;
    /**
     * Both lists are null until set, so callers must check before iterating.
     */
    List<TeamDoctor> doctorList;
    List<DoctorEvaluation.Tag> tagList;
    int inviteStatus;
    Score score;

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public float getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(float satisfaction) {
        this.satisfaction = satisfaction;
    }

    public float getUnsatisfaction() {
        return unsatisfaction;
    }

    public void setUnsatisfaction(float unsatisfaction) {
        this.unsatisfaction = unsatisfaction;
    }

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    /**
     * Declared as a non-static inner class, so creating a Score in code needs an enclosing
     * TeamDetail instance, as in detail.new Score().
     */
    public class Score {

        private int credibility;
        private int expertise;
        private int manner;
        private int praise;
        private int recommendation;
        /**
         * total is a double set directly; it is not derived from the five int sub-scores.
         */
        private double total;

        public int getCredibility() {
            return credibility;
        }

        public void setCredibility(int credibility) {
            this.credibility = credibility;
        }

        public int getExpertise() {
            return expertise;
        }

        public void setExpertise(int expertise) {
            this.expertise = expertise;
        }

        public int getManner() {
            return manner;
        }

        public void setManner(int manner) {
            this.manner = manner;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(int recommendation) {
            this.recommendation = recommendation;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    /**
     * Static nested, so a TeamDoctor can be created without any TeamDetail instance.
     */
    public static class TeamDoctor {
        String headImg;
        String hospitalProName;
        int id;
        String name;
        /**
         * isLeader is an int rather than a boolean, with 0 as the default when never set.
         */
        int isLeader;

        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHospitalProName() {
            return hospitalProName;
        }

        public void setHospitalProName(String hospitalProName) {
            this.hospitalProName = hospitalProName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<TeamDoctor> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<TeamDoctor> doctorList) {
        this.doctorList = doctorList;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DoctorEvaluation.Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<DoctorEvaluation.Tag> tagList) {
        this.tagList = tagList;
    }
}
