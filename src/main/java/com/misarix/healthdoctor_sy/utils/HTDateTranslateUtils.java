/*
 * Converts between the Chinese labels for medication reminder periods and their integer codes 1 to
 * 4, and formats a distance in metres as a short "m" or "km" string. The two period methods are
 * inverses for the four known values.
 */
package com.misarix.healthdoctor_sy.utils;

public class HTDateTranslateUtils {

    /**
     * Unknown labels map to 0. remindPeriod must not be null, because equals is called on it.
     */
    public static int drugRemindPeriodToInt(String remindPeriod) {
        if (remindPeriod.equals("一天")) {
            return 1;
        } else if (remindPeriod.equals("一周")) {
            return 2;
        } else if (remindPeriod.equals("半个月")) {
            return 3;
        } else if (remindPeriod.equals("一个月")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Codes outside 1 to 4, including 0, give an empty string.
     */
    public static String drugIntToRemindPeriod(int remindPeriod) {
        switch (remindPeriod){
            case 1:
                return "一天";
            case 2:
                return "一周";
            case 3:
                return "半个月";
            case 4:
                return "一个月";
            default:
                return "";
        }
    }


    public static String distanceToString(double distance){
        String result="";
        // The cast truncates toward zero, so 999.9 becomes "999m".
        int dis=(int)distance;
        if (dis<1000){
            result=String.valueOf(dis)+"m";
        }else{
            // Integer division drops the remainder, so 1500 metres gives "1km" and 2999 metres
            // gives "2km".
            result=String.valueOf(dis/1000)+"km";
        }
        return result;
    }
}
