// Stand-in for the Hyphenate IM SDK's message: a text message of the in-memory IM with sender,
// receiver, time, direction, chat type and typed attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    String from;
    private String to;
    private long msgTime;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private EMTextMessageBody body;
    private Map<String, Object> attributes = new HashMap<>();

    /**
     * An outgoing single-chat text message from the current user to {@code toUsername}.
     */
    public static EMMessage createTxtSendMessage(String content, String toUsername) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().currentUser;
        message.to = toUsername;
        message.msgTime = System.currentTimeMillis();
        message.direct = Direct.SEND;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /**
     * The copy a receiver gets: the same message, marked as received.
     */
    EMMessage received() {
        EMMessage copy = new EMMessage();
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.chatType = chatType;
        copy.body = body;
        copy.attributes = new HashMap<>(attributes);
        return copy;
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /**
     * The attribute as text; an int attribute gives its digits.
     */
    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return String.valueOf(value);
    }

    public int getIntAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof Integer)) {
            throw new HyphenateException("int attribute " + name + " not found");
        }
        return (Integer) value;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
