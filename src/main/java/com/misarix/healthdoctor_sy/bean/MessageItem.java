package com.misarix.healthdoctor_sy.bean;

/**
 * One row of the message list. type: 1 system, 2 points, 3 single chat, 4 group chat; a timeStamp of 0
 * means none. An empty MessageItem is also posted on EventBus to reload the list.
 */
public class MessageItem {
    private String id;
    private String name;
    private String icon;
    private int type;
    private String message;
    private int notifyNum;
    private long timeStamp;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
