// Stands in for StarBarView of the StarBar library (com.brioal.starbar), which is not on Maven Central.
package com.brioal.starbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a mark of 0 to 5 as five stars, the last one filled in part for a fraction (4.3 fills
 * four stars and 30% of the fifth).
 */
public class StarBarView extends View {
    private static final int STARS = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        fullPaint.setColor(0xFFFFB300);
    }

    public void setStarMark(float starMark) {
        this.starMark = starMark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Points alternate between the outer and the inner radius, starting at the top.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = size / 2 * (i % 2 == 0 ? 1f : 0.4f);
            float x = size / 2 + (float) (radius * Math.cos(angle));
            float y = size / 2 + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(i * size, 0);
            canvas.drawPath(star, emptyPaint);
            float filled = Math.max(0f, Math.min(1f, starMark - i));
            if (filled > 0) {
                canvas.clipRect(0, 0, size * filled, size);
                canvas.drawPath(star, fullPaint);
            }
            canvas.restore();
        }
    }
}
