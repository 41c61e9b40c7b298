// Stand-in for the EaseUI kit's entry point. The chat rows and helpers of this kit need no set-up,
// so init only makes sure the IM client is initialized.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
    }
}
