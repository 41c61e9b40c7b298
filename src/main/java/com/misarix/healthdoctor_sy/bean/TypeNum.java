/*
 * Holds counts and flags for unread notices, and derives a total from some of them.
 */
package com.misarix.healthdoctor_sy.bean;

public class TypeNum {
    private int newMemberNum;//新的家庭成员
    private int newTeamNum;//新的团队申请
    private int newSignNum;//新的签约申请
    private boolean isHaveSystem;//系统短信
    private boolean isHavePoints;//积分短信
    private int messageNum;//联系人请求
    /**
     * No setter exists; the field only holds the value from the latest getAllNum call.
     */
    private int allNum;

    public int getNewMemberNum() {
        return newMemberNum;
    }

    public void setNewMemberNum(int newMemberNum) {
        this.newMemberNum = newMemberNum;
    }

    public int getNewTeamNum() {
        return newTeamNum;
    }

    public void setNewTeamNum(int newTeamNum) {
        this.newTeamNum = newTeamNum;
    }

    public int getNewSignNum() {
        return newSignNum;
    }

    public void setNewSignNum(int newSignNum) {
        this.newSignNum = newSignNum;
    }

    public boolean isHaveSystem() {
        return isHaveSystem;
    }

    public void setHaveSystem(boolean haveSystem) {
        isHaveSystem = haveSystem;
    }

    public boolean isHavePoints() {
        return isHavePoints;
    }

    public void setHavePoints(boolean havePoints) {
        isHavePoints = havePoints;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * Recomputes allNum on every call as one per set flag plus messageNum; the new member, team
     * and sign counts are not included. For example isHavePoints true, isHaveSystem false and
     * messageNum 4 give 1 + 0 + 4 = 5.
     */
    public int getAllNum() {
        allNum = (isHavePoints ? 1 : 0) + (isHaveSystem ? 1 : 0) + messageNum;
        return allNum;
    }
}
