/*
 * Sets up the Hyphenate chat SDK and the EaseUI layer with auto-login, then registers a message
 * listener that turns incoming messages into notifications or read receipts. The listener checks
 * the application-wide isChat flag: when no chat screen is active it shows a notification and
 * bumps the unread counter, and otherwise it marks the matching conversation as read. In both
 * cases it posts a MessageItem on the default EventBus so subscribers can refresh. init must run
 * once before any other EMClient use, because it initialises the client these listeners attach to.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.MessageItem;
import com.misarix.healthdoctor_sy.manager.HDNotifyManager;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmConfig implements Constants {


    /**
     * EMClient must be initialised before EaseUI and before any listener is added, which is the
     * order followed here.
     */
    public static void init(final Context context) {
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().setDebugMode(false);
        EaseUI.getInstance().init(context, options);
        // Of all callbacks, only onMessageReceived has a body. The others, and the connection
        // listener below, are no-ops.
        EMMessageListener messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                // Only the first message of the batch decides the notification text and target,
                // while the unread count below still adds list.size().
                EMMessage message = list.get(0);
                String digest = EaseCommonUtils.getMessageDigest(message, context);
                // Group notifications are keyed by the message's recipient, which is the group id,
                // with type 2. One-to-one notifications are keyed by the sender, with type 1.
                if (!HDApplication.getInstance().isChat) {
                    try {
                        // 2 群聊，1 单聊
                        if (message.getChatType().equals(EMMessage.ChatType.GroupChat)) {
                            HDNotifyManager.getInstance().showNotify(context, digest, 2, message.getTo());
                        } else {
                            HDNotifyManager.getInstance().showNotify(context, digest, 1, message.getFrom());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MessageNumManager.getInstance().messageUpdate(NEW_CONTACT_MESSAGE, list.size());
                } else {
                    // While a chat screen is open, the matching conversation (group by recipient,
                    // single by sender) is fetched or created, due to the true argument, and all
                    // its messages are marked read.
                    if (message.getChatType().equals(EMMessage.ChatType.GroupChat)) {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getTo(), EaseCommonUtils.getConversationType(2), true);
                        conversation.markAllMessagesAsRead();
                    } else {
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getFrom(), EaseCommonUtils.getConversationType(1), true);
                        conversation.markAllMessagesAsRead();
                    }
                }
                // Posted for every batch, whether or not a notification was shown.
                EventBus.getDefault().post(new MessageItem());

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int i) {

            }
        });
    }

    /**
     * Relies on Object.toString's "ClassName@hash" form: for "a.b.MainActivity@1f2e" it returns
     * "MainActivity".
     */
    private String getRunningActivityName(Context context) {
        String contextString = context.toString();
        return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
    }
}
