/*
 * Immutable query for one page of a resident's earlier records. All four values are set in the
 * constructor and only read back through getters.
 */
package com.misarix.healthdoctor_sy.bean;

/**
 * Query of one resident's earlier records: {@code userId} is sent as accountId.
 */
public class HistoryCheckRequest {
    private long userId;
    private int type;
    private int pageNo;
    private int pageSize;

    /**
     * pageNo and pageSize are stored as given and never checked, so the caller decides whether
     * paging starts at 0 or 1 and must keep the size positive.
     */
    public HistoryCheckRequest(long userId, int type, int pageNo, int pageSize) {
        this.userId = userId;
        this.type = type;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
