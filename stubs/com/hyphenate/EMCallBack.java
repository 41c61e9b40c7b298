// Stand-in for the Hyphenate IM SDK's callback of an asynchronous call (used by EMClient.login).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
