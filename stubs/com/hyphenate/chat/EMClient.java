// Stand-in for the Hyphenate IM SDK's client: an in-memory IM whose users, groups and mailboxes
// are held by EMServer. Login switches the current user and hands over what waited for them.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

public class EMClient {

    private static final EMClient instance = new EMClient();

    volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Nothing to set up: the IM lives in memory.
     */
    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Checks the password with EMServer and answers on the calling thread. On success the user
     * becomes the current user and their waiting messages are delivered.
     */
    public void login(String user, String password, EMCallBack callback) {
        int code = EMServer.check(user, password);
        if (code != 0) {
            callback.onError(code, code == EMServer.USER_NOT_FOUND ? "user not found" : "wrong password");
            return;
        }
        currentUser = user;
        callback.onSuccess();
        chatManager.deliver();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    /**
     * The in-memory IM is always connected, so the listener is never called.
     */
    public void addConnectionListener(EMConnectionListener listener) {
    }
}
