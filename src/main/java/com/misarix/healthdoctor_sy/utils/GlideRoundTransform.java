/*
 * Glide bitmap transformation that draws an image with rounded corners, optionally rescaled to a
 * fixed size given in dp. The constructor converts the radius and size to pixels, transform
 * delegates to roundCrop, and getId folds those values into Glide's cache key so differently
 * configured instances do not share cached results.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels. When null, the corners are 20% of the bitmap's width and height
     * instead.
     */
    private Integer mRadius = null;
    /**
     * Target size in pixels. Scaling only happens when both are set, which the four-argument
     * constructor always does.
     */
    private  Integer mWidthReq=null,mHeightReq=null;
    public GlideRoundTransform(Context context) {
        super(context);
    }

    public GlideRoundTransform(Context context, int dp,int width,int height) {
        super(context);
        mRadius = DensityUtils.dip2px(context, dp);
        this.mWidthReq=DensityUtils.dip2px(context, width);
        this.mHeightReq=DensityUtils.dip2px(context, height);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    /**
     * Including radius and size in the id keeps Glide from reusing a bitmap produced with
     * different settings.
     */
    @Override
    public String getId() {
        return getClass().getName() + "-" + mRadius + "-" + mWidthReq + "-" + mHeightReq;
    }

    /**
     * The output size comes from the source, or from the requested size, not from Glide's outWidth
     * and outHeight.
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width  = source.getWidth();
        int height = source.getHeight();

        // Reuses a pooled ARGB_8888 bitmap of the source's size when one is available, falling
        // back to a new allocation.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // The blank canvas bitmap and the source are both resized to the requested pixels, so the
        // shader image and the drawing area match.
        if ( mWidthReq != null && mHeightReq != null) {
            result = scaleBitmap(result,mWidthReq,mHeightReq);
            source = Bitmap.createScaledBitmap(source, mWidthReq, mHeightReq, true);
            width = mWidthReq;
            height = mHeightReq;
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is only reached at the edges. Because the shader bitmap and the rectangle
        // have the same size, the image fills the rounded shape exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
            // With no radius, a 100×80 bitmap gets corner radii of 20 by 16 pixels.
            if(mRadius==null)
                canvas.drawRoundRect(new RectF(0, 0, width, height), width*0.2f, height*0.2f, paint);
            else
                canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        return result;
    }


    /**
     * 缩放图片
     * @param bitmap
     * @param newW
     * @param newH
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newW, int newH) {
        if(bitmap == null){
            return null;
        }
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // Independent x and y factors, so the aspect ratio may change: 200×100 to 100×100 gives
        // 0.5 and 1.0.
        float scaleWidth = ((float) newW) / w;
        float scaleHeight = ((float) newH) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // The input bitmap is recycled after copying, so callers must not use the bitmap they
        // passed in.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return newBmp;
    }
}
