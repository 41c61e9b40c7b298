package com.misarix.healthdoctor_sy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Crops the centre square of the source image and rounds its corners by 10% of its side, e.g. a
 * 200x300 image becomes 200x200 with 20 px corners.
 */
public class GlideSquareRoundTransform extends GlideCircleTransform {

    public GlideSquareRoundTransform(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, int size) {
        float radius = size * 0.1f;
        canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
    }
}
