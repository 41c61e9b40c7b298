/*
 * Holds one row of the contact list as a mutable bean: every field has a plain getter and setter,
 * and no value is checked or derived. The fields are package-private, so code in the same package
 * can also read and write them directly. A new instance starts with type 0, click false, num and
 * id 0, and null name, icon, tags and key, so a row built without setType counts as a person or
 * team row.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * One row of the contact list. type: 0 person or team, 1 "new members", 2 "new teams"; click marks a
 * header row. key is the search text to highlight in the name.
 */
public class ContactInfo {
    String name;
    int num;
    int type;
    boolean click;
    String icon;
    long id;
    boolean apply;
    boolean canEdit;
    /**
     * getTags returns the stored list itself, so changes made through it show in this row; it
     * stays null until setTags is called.
     */
    List<String> tags;
    String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
