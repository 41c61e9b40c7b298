/*
 * Static helpers for turning timestamps and Date objects into formatted strings, weekday names and
 * month labels, and for parsing strings back into dates. Each method builds its own
 * SimpleDateFormat or Calendar per call, so no state is shared between calls. Parse failures are
 * absorbed rather than thrown: different methods fall back to 0, the current time or null.
 */
package com.misarix.healthdoctor_sy.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {
    /**
     * 获取当前时间
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }


    /**
     * 获取指定时间所在日期零点（GMT+8）的day天前的时刻
     *
     * @param sTime
     * @param day
     */
    public static long afterTime(long sTime, int day) {
        // Truncates sTime to midnight of its calendar day in GMT+8 by formatting it to yyyy-MM-dd
        // and parsing it back in the same zone. Then it subtracts whole days: day = 1 removes
        // 86,400,000 ms.
        SimpleDateFormat sdf_nyr = new SimpleDateFormat("yyyy-MM-dd");
        sdf_nyr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String timeString = sdf_nyr.format(sTime);
        try {
            sTime = sdf_nyr.parse(timeString).getTime() - day * 3600 * 24 * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return sTime;
    }

    /**
     * 获取指定日期（为空时取当前时间）是星期几
     *
     * @param date
     */

    public static String getWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6 into
        // the Sunday-first name array. For example, Wednesday is 4, which gives index 3.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0)
            intWeek = 0;
        return weekDaysName[intWeek];
    }

    /**
     * 获取从指定日期（为空时取当前时间）的下一天开始、到该日期结束的星期列表
     *
     * @param date
     */

    public static List<String> getListWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);
        // Same Sunday-first index as getWeekOfDate.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0)
            intWeek = 0;
        List<String> list = new ArrayList<>();
        // For Wednesday (index 3) this adds Thursday to Saturday, then the second loop adds Sunday
        // to Tuesday, and the final add appends Wednesday, giving seven names that end on the
        // given day.
        for (int i = intWeek + 1; i < 7; i++) {
            list.add(weekDaysName[i]);
        }
        for (int i = 0; i < intWeek; i++) {
            list.add(weekDaysName[i]);
        }
        list.add(weekDaysName[intWeek]);
        return list;
    }

    /**
     * These formatters use the device's default time zone, unlike afterTime, which fixes GMT+8.
     */
    public static String getHMS(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        return sdf.format(date);
    }

    public static String getHM(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//设置日期格式
        return sdf.format(date);
    }
    public static String getH(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");//设置日期格式
        return sdf.format(date);
    }

    public static String getYMD(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return sdf.format(date);
    }

    public static String getYMDHMSS(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return sdf.format(date);
    }

    public static String getYM(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//设置日期格式
        return sdf.format(date);
    }

    /**
     * Returns "yyyy-MM" for the current month shifted by i months, where i may be negative.
     */
    public static String getYM(int i) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;//月
        int year = calendar.get(Calendar.YEAR);//年
        month = month + i;
        // Non-positive months step back one or more years. Starting from month 3 with i = -5 gives
        // month -2, so year drops by 1 and month becomes 12 - 2 = 10. A month of 0 maps to
        // December of the previous year.
        if (month < 1) {//月份小于1，退一年
            year = year - Math.abs(month) / 12 - 1;
            month = 12 - Math.abs(month) % 12;
        } else if (month > 12) {//大于12，进一年
            // For example, month 25 gives year + 2 and month 1, while month 13 gives year + 1 and
            // month 1.
            year = year + (month - 1) / 12;
            month = (month - 1) % 12 + 1;
        }
        String relult;
        if (month < 10) {
            relult = year + "-0" + month;
        } else {
            relult = year + "-" + month;
        }

        return relult;
    }


    /**
     * 字符串转时间
     *
     * @param string
     */
    public static Date stringToDate(String string) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // If parsing fails, the result is the current time rather than null.
            date = formatter.parse(string);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * Formatting to seconds and parsing back drops the millisecond part. Returns null if parsing
     * fails.
     */
    public static Date longToDate(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            /**
             * 设置格式为 yyyy-MM-dd HH:mm:ss
             */
            date = formatter.parse(formatter.format(new Long(millis)));
        } catch (Exception e) {
        }
        return date;
    }


    /**
     * Converts a minute count to "h:mm" with unpadded hours: 125 gives "2:05" and 600 gives
     * "10:00".
     */
    public static String getMS(int minuts) {
        int h = minuts / 60;
        int m = minuts % 60;
        String relult;
        if (m < 10) {
            relult = h + ":0" + m;
        } else {
            relult = h + ":" + m;
        }
        return relult;
    }
}
