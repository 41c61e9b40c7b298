// Stand-in for the EaseUI kit's common helpers: message digest, conversation type and storage check.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    /**
     * The text of the message (all messages of this IM are text messages).
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }

    /**
     * 1 single chat, 2 group, anything else chat room.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
