// Stands in for BridgeHandler of the JsBridge library (com.github.lzyzsd.jsbridge), which is not on Maven Central.
package com.github.lzyzsd.jsbridge;

/**
 * A native handler that a page calls by name through {@link BridgeWebView}.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
