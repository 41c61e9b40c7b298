/*
 * Shows PopupWindows at a gravity with a vertical offset given in dp and converted to px by
 * DensityUtils.dip2px. showPopWindow dims the activity window through darkenBackgroud and makes
 * the popup focusable. The NotCanBack variant does not dim; it keeps the popup window unfocusable
 * and makes the content view focusable instead.
 */
package com.misarix.healthdoctor_sy.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtils {
    public static PopupWindow showPopWindow(Activity activity, View contentView, int width, int height, int gravity, int offsetY) {
        PopupWindow window = new PopupWindow(contentView, width, height);
        // Only lowers the window alpha to 0.4. Restoring it, for example with
        // darkenBackgroud(activity, 1f), is left to the caller.
        darkenBackgroud(activity, 0.4f);
        window.setOutsideTouchable(false);
        // A focusable PopupWindow receives key events, so the back key dismisses it.
        window.setFocusable(true);
        window.showAtLocation(contentView, gravity, 0, DensityUtils.dip2px(activity, offsetY));
        return window;
    }

    public static PopupWindow showPopWindowNotCanBack(Activity activity, View contentView, int width, int height, int gravity, int offsetY) {
        PopupWindow window = new PopupWindow(contentView, width, height);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        window.setOutsideTouchable(false);
        // With the window unfocusable, back key events go to the activity rather than to this
        // popup.
        window.setFocusable(false);
        window.showAtLocation(contentView, gravity, 0, DensityUtils.dip2px(activity, offsetY));
        return window;
    }

    /**
     * Sets the alpha of the whole activity window, so 0.4 leaves it at 40% opacity, and adds
     * FLAG_DIM_BEHIND.
     */
    public static void darkenBackgroud(Activity activity, Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }
}
