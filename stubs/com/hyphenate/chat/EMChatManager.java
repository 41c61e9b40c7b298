// Stand-in for the Hyphenate IM SDK's chat manager: keeps each user's conversations in memory,
// sends through EMServer and hands the logged-in user's incoming messages to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The current user's conversations by id. Callers may lock the map to read it.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().currentUser;
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversations.put(user, map);
        }
        return map;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = getAllConversations();
        synchronized (map) {
            EMConversation conversation = map.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id);
                map.put(id, conversation);
            }
            return conversation;
        }
    }

    /**
     * Conversations are kept in memory all along, so they are loaded already.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * Keeps the message in the current user's conversation for its receiver and sends it.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), null, true).add(message);
        EMServer.send(EMClient.getInstance().currentUser, message);
    }

    /**
     * Moves the logged-in user's waiting messages into their conversations, then tells the
     * listeners, on the calling thread.
     */
    void deliver() {
        String user = EMClient.getInstance().currentUser;
        if (user == null) {
            return;
        }
        List<EMMessage> messages = EMServer.takeMail(user);
        if (messages.isEmpty()) {
            return;
        }
        for (EMMessage message : messages) {
            String id = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            getConversation(id, null, true).add(message);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }
}
