package com.misarix.healthdoctor_sy.utils;

import java.util.regex.Pattern;

public class RegularHelper {

    /**
     * 6 to 16 characters of letters and digits, holding at least one of each.
     */
    public static boolean isPassword(String password) {
        return Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$", password);
    }
}
