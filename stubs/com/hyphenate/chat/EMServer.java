// Stand-in for the server side of the Hyphenate IM: the registered users, the members of each
// group and each user's mailbox of messages not yet delivered. The backend fills it from its seed
// data; a test sends a message from another party (e.g. a patient) with send().
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMServer {

    static final int USER_NOT_FOUND = 204;
    static final int WRONG_PASSWORD = 202;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, List<String>> groups = new HashMap<>();
    private static final Map<String, List<EMMessage>> mailboxes = new HashMap<>();

    public static synchronized void register(String user, String password) {
        passwords.put(user, password);
    }

    public static synchronized void setGroupMembers(String groupId, Collection<String> members) {
        groups.put(groupId, new ArrayList<>(members));
    }

    /**
     * Sends {@code message} as {@code from}: to its receiver for a single chat, else to every
     * member of the group named by its to id except the sender. The logged-in user gets it at once.
     */
    public static void send(String from, EMMessage message) {
        message.from = from;
        synchronized (EMServer.class) {
            List<String> receivers = message.getChatType() == EMMessage.ChatType.Chat
                    ? Collections.singletonList(message.getTo()) : groups.get(message.getTo());
            if (receivers != null) {
                for (String receiver : receivers) {
                    if (!receiver.equals(from)) {
                        List<EMMessage> mailbox = mailboxes.get(receiver);
                        if (mailbox == null) {
                            mailbox = new ArrayList<>();
                            mailboxes.put(receiver, mailbox);
                        }
                        mailbox.add(message.received());
                    }
                }
            }
        }
        EMClient.getInstance().chatManager().deliver();
    }

    /**
     * 0 when the password is the user's, else an error code.
     */
    static synchronized int check(String user, String password) {
        if (!passwords.containsKey(user)) {
            return USER_NOT_FOUND;
        }
        return passwords.get(user).equals(password) ? 0 : WRONG_PASSWORD;
    }

    static synchronized List<EMMessage> takeMail(String user) {
        List<EMMessage> mailbox = mailboxes.remove(user);
        return mailbox == null ? new ArrayList<EMMessage>() : mailbox;
    }
}
