package com.hyphenate.easeui.model;

/**
 * Name of a chat member as the app knows it.
 */
public class UserIcon {

    private String name;

    public UserIcon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
