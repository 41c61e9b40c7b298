/*
 * Turns dp values into pixels and reads the screen width, both from the context's display metrics.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 1.5 gives 15.5, which
        // becomes 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
