/*
 * Gson turns each payload into PushData. Its code picks, through the switch, which
 * MessageNumManager counter goes up by one, and also indexes TEXTS by ordinal for the notification
 * text. The client id callback only logs.
 */
package com.misarix.healthdoctor_sy.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.GTTransmitMessage;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.PushData;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.utils.LogHelper;

/**
 * Receives the pushed payloads ({"code": a PushData.PushCode}): counts them on the badge of their
 * kind and shows a notification that opens the app.
 */
public class IntentService extends GTIntentService {

    /**
     * Notification text of each PushCode, in declaration order.
     */
    private static final String[] TEXTS = {"您有新的医分消息", "您有新的系统消息", "有居民与您签约成功", "有居民取消了签约",
            "有医生同意了您的申请", "有医生拒绝了您的申请", "您的团队创建成功", "您的团队申请有了答复", "有医生加入了您的团队",
            "有医生拒绝加入您的团队", "有居民签约失败"};

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The id is only logged here, not stored or sent anywhere.
        LogHelper.i("IntentService", "clientid " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset; Gson returns null for
        // an empty payload.
        PushData data = new Gson().fromJson(new String(msg.getPayload()), PushData.class);
        if (data == null || data.getCode() == null) {
            return;
        }
        // A switch on a null enum throws, so the null check above has to come first.
        switch (data.getCode()) {
            case CREDIT_MESS:
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_POINT_MESSAGE, 1);
                break;
            case SYS_MESS:
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_SYS_MESSAGE, 1);
                break;
            // The three sign outcomes share one counter and also reload the contact list.
            case SIGN_DOCTOR_SUCCESS:
            case SIGN_DOCTOR_CANCEL:
            case SIGN_DOCTOR_FAIL:
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_SIGN_MESSAGE, 1);
                ContactManager.getInstance().refreshContact();
                break;
            case TEAM_DOCTOR_SUCCESS:
            case TEAM_APPLY_ANSWER:
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_TEAM_MESSAGE, 1);
                break;
            // Every code not listed above lands on the member counter.
            default:
                MessageNumManager.getInstance().messageUpdate(Constants.NEW_MEMBER_MESSAGE, 1);
                break;
        }
        // The text is picked by the code's ordinal, so TEXTS needs one entry for each PushCode
        // constant, at the same position.
        showNotify(context, TEXTS[data.getCode().ordinal()]);
    }

    private void showNotify(Context context, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        // A service has no activity task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // With the fixed request code 1, FLAG_CANCEL_CURRENT replaces the pending intent of the
        // previous notification. A tap opens MainActivity, and auto-cancel then removes the
        // notification.
        builder.setContentTitle(context.getString(R.string.app_name)).setContentText(content).setTicker(content)
                .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 2 makes each new push replace the notification still showing, so only the
        // latest text is visible.
        manager.notify(2, builder.build());
    }
}
