/*
 * Maps an ORMLite table row that links one ContactData to one GroupData, so each row records a
 * single membership.
 */
package com.misarix.healthdoctor_sy.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "groupmember")
public class GroupMember {

    public final static String USER_ID_FIELD_NAME = "user_id";
    public final static String GROUP_ID_FIELD_NAME = "group_id";

    /**
     * Marked id rather than generatedId, so the id must be set before the row is created.
     */
    @DatabaseField(columnName = "id", id = true)
    long menberId;
    /**
     * With foreign set, ORMLite stores only the referenced object's id in this column; a loaded
     * member has just that id filled in unless the object is refreshed.
     */
    @DatabaseField(columnName = USER_ID_FIELD_NAME, foreign = true)
    ContactData user;
    @DatabaseField(columnName = GROUP_ID_FIELD_NAME, foreign = true)
    GroupData group;

    public long getMenberId() {
        return menberId;
    }

    public void setMenberId(long menberId) {
        this.menberId = menberId;
    }

    public ContactData getUser() {
        return user;
    }

    public void setUser(ContactData user) {
        this.user = user;
    }

    public GroupData getGroup() {
        return group;
    }

    public void setGroup(GroupData group) {
        this.group = group;
    }
}
