// Stands in for CallBackFunction of the JsBridge library (com.github.lzyzsd.jsbridge), which is not on Maven Central.
package com.github.lzyzsd.jsbridge;

/**
 * Hands a handler's reply back to the page call that reached it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
