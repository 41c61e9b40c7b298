/*
 * Wraps android.util.Log at info, debug and error levels. The one-argument forms use the fixed tag
 * "JKB-LOG", and every method drops a null message instead of passing it to Log.
 */
package com.misarix.healthdoctor_sy.utils;

public class LogHelper {

    public static void i(String msg) {
        if (msg != null) android.util.Log.i("JKB-LOG", msg);
    }

    public static void i(String tag, String msg) {
        if (msg != null) android.util.Log.i(tag, msg);
    }

    public static void d(String msg) {
        if (msg != null) android.util.Log.d("JKB-LOG", msg);
    }

    public static void d(String tag, String msg) {
        if (msg != null) android.util.Log.d(tag, msg);
    }

    public static void e(String msg) {
        if (msg != null) android.util.Log.e("JKB-LOG", msg);
    }

    public static void e(String tag, String msg) {
        if (msg != null) android.util.Log.e(tag, msg);
    }

}
