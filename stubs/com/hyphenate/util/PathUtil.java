// Stand-in for the Hyphenate IM SDK's path helper: the folder for images the chat takes.
package com.hyphenate.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return new File(Environment.getExternalStorageDirectory(), "image");
    }
}
