package com.misarix.healthdoctor_sy.bean;

/**
 * One membership of a group: the member's account and the membership id.
 */
public class GroupMemberResponse {
    private long accountId;
    private long menberId;

    public long getAccountId() {
        return accountId;
    }

    public long getMenberId() {
        return menberId;
    }
}
