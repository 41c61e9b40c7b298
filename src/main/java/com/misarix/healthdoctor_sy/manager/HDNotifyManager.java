/*
 * Posts chat notifications that open ChatActivity. showNotify finds the contact through
 * ContactDataHelper: by chat id for single chats, by group id otherwise. It titles the
 * notification with the contact's name and attaches a PendingIntent carrying the chat type and
 * target id. getInstance uses volatile double-checked locking for one shared instance.
 */
package com.misarix.healthdoctor_sy.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ChatActivity;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;

public class HDNotifyManager implements Constants {
    static volatile HDNotifyManager instance;

    public static HDNotifyManager getInstance() {
        if (instance == null) {
            synchronized (HDNotifyManager.class) {
                if (instance == null) {
                    instance = new HDNotifyManager();
                }
            }
        }
        return instance;
    }
    /**
     * Type 1 opens the sender's chat. Any other type looks the contact up by the group id it is
     * given and targets that group.
     */
    public void showNotify(Context context,String content,int type,String emId){
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ContactData contactData;
        if(type==1){
            contactData =ContactDataHelper.getHelper(context).getInfoByEm(emId);
        }else{
            contactData =ContactDataHelper.getHelper(context).getInfoByGroupId(emId);
            // 群聊时跳转目标为群组id
            if(contactData!=null) emId=contactData.getGroupId();
        }
        // An unknown sender or group produces no notification. For group chats the group id is
        // the chat target.
        if(contactData==null){
            return;
        }
        String name=contactData.getName();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(name).setContentText(content).setTicker(name)
                .setContentIntent(
                        getDefaultIntent(context, PendingIntent.FLAG_CANCEL_CURRENT,type,emId))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT).setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification nofity = builder.build();
        // Assigning flags replaces all bits with AUTO_CANCEL, so tapping dismisses the
        // notification.
        nofity.flags = Notification.FLAG_AUTO_CANCEL;
        // The id is fixed at 1, so each new notification replaces the previous one.
        notificationManager.notify(1, nofity);

    }
    private PendingIntent getDefaultIntent(Context context,int flags,int type,String id) {
        Intent intent = new Intent();

        // A type other than 1 or 2 gets no target class or extras, only the NEW_TASK flag.
        if(type==1){
            intent.setClass(context, ChatActivity.class);
            intent.putExtra("chatType",1);
            intent.putExtra("ID",id);
        }else if(type==2){
            intent.setClass(context, ChatActivity.class);
            intent.putExtra("chatType",2);
            intent.putExtra("ID",id);
        }
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0,
                intent, flags);
    }
}
