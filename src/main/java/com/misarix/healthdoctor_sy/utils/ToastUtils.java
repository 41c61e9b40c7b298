/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.misarix.healthdoctor_sy.utils;

import android.widget.Toast;

import com.misarix.healthdoctor_sy.HDApplication;

public class ToastUtils {

    public static void Tip(String msg) {
        Toast.makeText(HDApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
