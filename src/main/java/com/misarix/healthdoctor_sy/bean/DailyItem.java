package com.misarix.healthdoctor_sy.bean;

/**
 * type: 1 kiosk, 2 daily monitoring, 3 TCM, 4 smart device. A month header row has item false and id 0.
 */
public class DailyItem {
    int type;
    String time;
    long id;
    long userId;
    boolean item;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isItem() {
        return item;
    }

    public void setItem(boolean item) {
        this.item = item;
    }
}
