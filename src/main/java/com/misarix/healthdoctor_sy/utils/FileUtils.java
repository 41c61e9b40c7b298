package com.misarix.healthdoctor_sy.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's cache directory, ending with a separator so that a file name can follow.
     */
    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
