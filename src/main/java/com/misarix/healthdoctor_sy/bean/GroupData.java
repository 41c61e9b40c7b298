package com.misarix.healthdoctor_sy.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A chat group, stored as received from the server. id is the group id as text and the primary
 * key, so createOrUpdate replaces a stored group with the same id.
 */
@DatabaseTable(tableName = "groupdata")
public class GroupData {

    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "head_img")
    private String headImg;
    @DatabaseField(columnName = "remark")
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
