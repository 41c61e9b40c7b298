// Stand-in for the Hyphenate IM SDK's group manager. Group members live in EMServer and are read
// there when a group message is sent, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }

    public void getJoinedGroupsFromServer() {
    }
}
