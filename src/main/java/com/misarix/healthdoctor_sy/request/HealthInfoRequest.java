/*
 * Holds the filter and paging fields of one article list query, set one by one before the request
 * is built; fields left unset stay null.
 */
package com.misarix.healthdoctor_sy.request;

/**
 * Query of the article list; all values are sent as text.
 */
public class HealthInfoRequest {
    private String classify;
    /**
     * Page size and number are kept as strings, so callers convert numbers before setting them;
     * nothing here checks that they hold digits.
     */
    private String pageSize;
    private String pageNo;
    private String type;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
