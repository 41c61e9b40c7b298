/*
 * Read-only holder of one contact user's data. There are no setters and no constructor, so the
 * fields are filled only by reflection or by code in the same package.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class ContactUser {
    long accountId;
    String headImg;
    String userName;
    String nickName;
    /**
     * Null when no tags were filled in; getTags hands out the stored list itself.
     */
    List<String> tags;
    String emchatName;
    String groupId;
    int myuser;
    long teamId;

    public long getAccountId() {
        return accountId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getEmchatName() {
        return emchatName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getMyuser() {
        return myuser;
    }

    public long getTeamId() {
        return teamId;
    }
}
