/*
 * Read-only head image, name and remark of a group: the same three values GroupData stores, but
 * with no id and no database mapping.
 */
package com.misarix.healthdoctor_sy.bean;

public class GroupDetail {
    private String headImg;
    private String name;
    private String remark;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
