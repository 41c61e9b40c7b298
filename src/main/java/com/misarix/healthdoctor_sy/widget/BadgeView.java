package com.misarix.healthdoctor_sy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.utils.DensityUtils;

/**
 * A small red badge with a white count. It is round for one digit and widens for more.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtils.dip2px(context, 16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F44336"));
        background.setCornerRadius(size / 2f);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(size / 4, 0, size / 4, 0);
        // Hidden until a count above 0 is set.
        setVisibility(GONE);
    }

    /**
     * Shows the count; a count of 0 or less hides the badge.
     */
    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
