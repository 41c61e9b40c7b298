/*
 * Sends prescription and follow-up notices as chat text messages through the Hyphenate EMClient.
 * Each public method builds a text message whose body comes from a string resource, attaches its
 * data as message attributes, and passes it to sendMessage with chat type 2, so it is sent as a
 * group chat to the id in username.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.PrescriptionStatus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseSendMessageUtils {


    /**
     * Send Apply Prescription Message
     *
     * @param prescriptionStatus
     * @param username
     */
    public static void sendPrescriptionMessage(Context context, PrescriptionStatus prescriptionStatus, String username) {
        // The readable body comes from resources, while the structured details travel in the
        // attributes set below for the receiver to read.
        EMMessage message = EMMessage.createTxtSendMessage(context.getString(R.string.message_prescription), username);
        LogHelper.i("sendapply", prescriptionStatus.toString());
        message.setAttribute("applyId", prescriptionStatus.getApplyId());//申请id
        message.setAttribute("prescriptionId", prescriptionStatus.getPrescriptionId());//处方id
        message.setAttribute("status", prescriptionStatus.getStatus());//处方申请状态
        message.setAttribute("disease", PrescriptionDiseaseUtils.getName(prescriptionStatus.getDisease()));//病症
        message.setAttribute("med", prescriptionStatus.getMed());//处方内容
        sendMessage(message, 2);
    }

    /**
     * Follow-up notice marked with type 1 and applyId 0 and sent as a group message like the
     * prescription notice.
     */
    public static void sendSuifangMessage(Context context, String username) {
        EMMessage message = EMMessage.createTxtSendMessage(context.getString(R.string.message_suifang), username);
        message.setAttribute("type", 1);
        message.setAttribute("applyId", 0);
        sendMessage(message, 2);
    }

    /**
     * send message
     *
     * @param message
     * @param chatType 2 群聊，3 聊天室
     */
    protected static void sendMessage(EMMessage message, int chatType) {
        //send message
        if (message == null) {
            return;
        }
        // Any chatType other than 2 or 3 leaves the message's default chat type unchanged.
        if (chatType == 2)
            message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == 3)
            message.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

}
