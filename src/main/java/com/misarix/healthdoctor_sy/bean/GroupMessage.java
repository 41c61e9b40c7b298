package com.misarix.healthdoctor_sy.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message of a group chat; id is the primary key, so createOrUpdate replaces a stored message
 * with the same id.
 */
@DatabaseTable(tableName = "groupmessage")
public class GroupMessage {

    @DatabaseField(columnName = "id", id = true)
    private long id;
    @DatabaseField(columnName = "group_id")
    private long groupId;
    @DatabaseField(columnName = "content")
    private String content;
    @DatabaseField(columnName = "create_time")
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
