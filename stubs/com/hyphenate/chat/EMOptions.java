// Stand-in for the Hyphenate IM SDK's options. The in-memory IM keeps the logged-in user for the
// life of the process, so a session is always restored and the flag changes nothing.
package com.hyphenate.chat;

public class EMOptions {

    public void setAutoLogin(boolean autoLogin) {
    }
}
