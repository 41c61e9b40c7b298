// Stand-in for the Hyphenate IM SDK's connection listener. The in-memory IM has no connection to
// lose, so it never calls these.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
