package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMClient;

/**
 * The app's IM session calls.
 */
public class EmClientUtils {

    public static void logout() {
        EMClient.getInstance().logout(true);
    }
}
