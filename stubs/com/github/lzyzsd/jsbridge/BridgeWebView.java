// Stands in for BridgeWebView of the JsBridge library (com.github.lzyzsd.jsbridge), which is not on Maven Central.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages can call handlers registered by name. The transport is a JavaScript
 * interface, so it works whatever WebViewClient the screen sets.
 * JS contract: the page calls WebViewJavascriptBridgeNative.callHandler(name, data, callbackId) (all strings);
 * the reply comes back as window.WebViewJavascriptBridge._callback(callbackId, reply), reply being a string.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "WebViewJavascriptBridgeNative");
    }

    /**
     * A later registration under the same name replaces the earlier one.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    private class NativeBridge {
        /**
         * Called by the page on a background thread; the handler runs on the main thread.
         */
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String reply) {
                            String js = "window.WebViewJavascriptBridge._callback("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply) + ")";
                            // A javascript: URL is percent-decoded, so it is only used where evaluateJavascript is missing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                evaluateJavascript(js, null);
                            } else {
                                loadUrl("javascript:" + js);
                            }
                        }
                    });
                }
            });
        }
    }
}
