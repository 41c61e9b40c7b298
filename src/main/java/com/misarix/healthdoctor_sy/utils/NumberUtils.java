/*
 * Formats prices to two decimals and checks whether a string is a non-negative decimal number,
 * reporting 0 for yes and -1 for no rather than a boolean.
 */
package com.misarix.healthdoctor_sy.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    /***
     * 价格格式化 保留两位小数
     */
    public static String toPrice(float price) {
        if (price == 0) return "0.00";
        // The pattern always keeps two decimals, so 3.5f becomes "3.50".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(price);
    }

    /**
     * 判断是否是非负浮点型
     */
    public static int isFloathString(String str) {
        // str must not be null, because contains would throw. A string with no dot must consist of
        // digits only.
        if (!str.contains(".")) { //纯整数
            return isNumberString(str);
        } else { //非纯整数
            // split takes a regex, so the dot is escaped. "1.5" gives ["1","5"] and returns 0.
            // "1." gives ["1"], because trailing empty strings are dropped, and returns -1. ".5"
            // has an empty first part and returns -1. "1.2.3" has three parts and returns -1.
            String[] spl = str.split("\\.");
            return spl.length == 2 && isNumberString(spl[0]) == 0 && isNumberString(spl[1]) == 0 ? 0 : -1;
        }
    }

    /**
     * 判断是否是数字
     */
    private static int isNumberString(String str) {
        int length = str.length();
        // An empty string is not a number, so a bare "." or "" fails here.
        if (length <= 0) {
            return -1;
        }
        String numStr = "0123456789";
        // Each character must be one of 0–9, so a sign or a space gives -1.
        for (int i = 0; i < str.length(); i++) {
            if (!numStr.contains(str.substring(i, i + 1))) {
                return -1;
            }
        }
        return 0;
    }

}
