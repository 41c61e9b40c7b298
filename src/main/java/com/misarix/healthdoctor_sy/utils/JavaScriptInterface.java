/*
 * Exposes two string methods to JavaScript running in a WebView; each only tests the value with
 * TextUtils.isEmpty and returns nothing.
 */
package com.misarix.healthdoctor_sy.utils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class JavaScriptInterface {

    @JavascriptInterface
    public void command(String value) {
        if (TextUtils.isEmpty(value)) ;
    }

    @JavascriptInterface
    public void show(String value) {
        if (TextUtils.isEmpty(value)) ;
    }

}
