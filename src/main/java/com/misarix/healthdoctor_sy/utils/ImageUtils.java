/*
 * Loads images into ImageViews through Glide, using one lazily created shared instance. The
 * Context-based loaders pass the path through formatUrl, which prefixes relative paths with
 * HttpHelper.baseFileUrl, while the Activity and Fragment overloads load the url exactly as given.
 * Circle and rounded-square variants apply GlideCircleTransform or GlideSquareRoundTransform. The
 * portrait, group and health-info variants also show a bundled default drawable while loading and
 * when loading fails.
 */
package com.misarix.healthdoctor_sy.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misarix.healthdoctor_sy.R;

public class ImageUtils {

    /**
     * Volatile so that a thread reading this field in getInstance never sees a partly constructed
     * object under double-checked locking.
     */
    static volatile ImageUtils instance = null;

    public static ImageUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ImageUtils.class) {
                if (instance == null) {
                    instance = new ImageUtils();
                }
            }
        }
        return instance;
    }


    /**
     * The url is not passed through formatUrl here, so a relative path is handed to Glide
     * unchanged. DiskCacheStrategy.ALL caches both the source and the transformed result, and
     * dontAnimate turns off Glide's fade-in.
     */
    public void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(imageView);
    }

    public void loadImage(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(imageView);

    }

    /**
     * Unlike the Activity and Fragment overloads, this one resolves relative paths through
     * formatUrl before loading.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(formatUrl(url))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(imageView);

    }


    public void loadCicle(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(formatUrl(url))
                .transform(new GlideCircleTransform(context))
                .into(imageView);

    }

    public void loadPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(formatUrl(url))
                .transform(new GlideCircleTransform(context))
                .placeholder(context.getResources().getDrawable(R.mipmap.default_icon))
                .error(context.getResources().getDrawable(R.mipmap.default_icon))
                .into(imageView);

    }

    public void loadPortraitRound(Context context, String url, ImageView imageView) {
        // A null or empty url loads the default drawable directly, with the same rounded
        // transform. Without this branch, formatUrl would turn null into null and "" into
        // baseFileUrl alone, and neither is a usable image.
        if (url != null && !url.isEmpty())
            Glide.with(context)
                    .load(formatUrl(url))
                    .transform(new GlideSquareRoundTransform(context))
                    .placeholder(context.getResources().getDrawable(R.mipmap.default_icon_rect))
                    .error(context.getResources().getDrawable(R.mipmap.default_icon_rect))
                    .into(imageView);
        else Glide.with(context)
                .load(R.mipmap.default_icon_rect)
                .transform(new GlideSquareRoundTransform(context))
                .into(imageView);
    }

    /**
     * The id is a drawable resource id, loaded locally with no url formatting.
     */
    public void loadLocalCicle(Context context, Integer id, ImageView imageView) {
        Glide.with(context)
                .load(id)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public void loadSDLocalCicle(Context context, Uri file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public void loadGroupCicle(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(formatUrl(url))
                .transform(new GlideCircleTransform(context))
                .placeholder(context.getResources().getDrawable(R.mipmap.group_default_avatar))
                .error(context.getResources().getDrawable(R.mipmap.group_default_avatar))
                .into(imageView);

    }

    public void loadHealthInfo(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(formatUrl(url))
                .transform(new GlideCircleTransform(context))
                .placeholder(context.getResources().getDrawable(R.mipmap.healthinfo_default))
                .error(context.getResources().getDrawable(R.mipmap.healthinfo_default))
                .into(imageView);

    }



    /**
     * Any value containing "http" anywhere is treated as absolute and returned unchanged. Anything
     * else is appended to baseFileUrl, so "/img/a.png" becomes baseFileUrl + "/img/a.png". Null
     * stays null.
     */
    public static String formatUrl(String url) {
        if (url != null) return url.contains("http") ? url : HttpHelper.baseFileUrl + url;
        return null;
    }



}
