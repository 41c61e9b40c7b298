package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

/**
 * A prescription application is dealt with once a prescription message for it has been sent.
 */
public class EaseApplyUtils {

    public static boolean isDeal(String applyId) {
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            for (EMMessage message : conversation.getAllMessages()) {
                try {
                    message.getStringAttribute("prescriptionId");
                    if (applyId.equals(message.getStringAttribute("applyId"))) {
                        return true;
                    }
                } catch (HyphenateException e) {
                    // not a prescription message
                }
            }
        }
        return false;
    }
}
