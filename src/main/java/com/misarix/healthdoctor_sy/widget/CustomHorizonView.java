/*
 * Draws a grey rounded track over the whole view, with a teal rounded bar on top whose width
 * follows the last value set; setting a value redraws the view.
 */
package com.misarix.healthdoctor_sy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled from the left by a percentage: 80 fills four fifths of the width.
 */
public class CustomHorizonView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 0, so until a value is set only the track shows.
     */
    private int currentNum;

    public CustomHorizonView(Context context) {
        this(context, null);
    }

    public CustomHorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#E5E5E5"));
        frontPaint.setColor(Color.parseColor("#3AB0BB"));
    }

    /**
     * @param currentNum 0..100
     */
    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends of the track and the bar fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        // At 0 or below only the track is drawn.
        if (currentNum > 0) {
            // The rect is reused and only its right edge moves: a value of 30 on a 200 px wide
            // view ends the bar at 60 px.
            rect.right = getWidth() * currentNum / 100f;
            canvas.drawRoundRect(rect, radius, radius, frontPaint);
        }
    }
}
