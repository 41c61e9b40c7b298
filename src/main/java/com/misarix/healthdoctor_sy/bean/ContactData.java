package com.misarix.healthdoctor_sy.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A signed resident as stored locally. user_id (the account id as text) is the primary key and must be set
 * before create. tags is a JSON array of tag ids, so it can be matched with LIKE. myuser "1" marks the
 * doctor's own resident; groupId is the resident's group chat id.
 */
@DatabaseTable(tableName = "user")
public class ContactData {
    @DatabaseField(columnName = "user_id", id = true)
    String id;
    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "icon")
    String icon;
    @DatabaseField(columnName = "tags")
    String tags;
    @DatabaseField(columnName = "em_id")
    String emId;
    @DatabaseField(columnName = "group_id")
    String groupId;
    @DatabaseField(columnName = "myuser")
    String myuser;
    @DatabaseField(columnName = "team_id")
    String teamId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMyuser() {
        return myuser;
    }

    public void setMyuser(String myuser) {
        this.myuser = myuser;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
