/*
 * Groups records by month: each RecordItem holds a month label and the Record list of that month.
 * The records carry the same type codes as DailyItem, and everything is read-only.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * The records of one month.
 */
public class RecordItem {
    private String month;
    /**
     * Null when the month has no list; the stored list itself is returned.
     */
    private List<Record> list;

    public String getMonth() {
        return month;
    }

    public List<Record> getList() {
        return list;
    }

    /**
     * type: 1 kiosk, 2 daily monitoring, 3 TCM, 4 smart device.
     */
    public static class Record {
        private int type;
        private String createDate;
        private long id;
        /**
         * Kept on each record as well as the record id, so a record can be opened with both ids
         * without its month group.
         */
        private long userId;

        public int getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }
    }
}
