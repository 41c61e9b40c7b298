package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.app.Application;

import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.EmConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application instance for the managers, starts the local database and the IM, and keeps
 * the screens opened from a chat so that they close with it.
 */
public class HDApplication extends Application {

    private static HDApplication instance;
    /**
     * True while a chat is open: incoming messages are marked read instead of notified.
     */
    public boolean isChat;
    /**
     * True after a forced logout: the verification screens then go on to MainActivity.
     */
    public boolean isFirst;
    private List<Activity> activities = new ArrayList<>();

    public static HDApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContactDataHelper.getHelper(this);
        EmConfig.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes the screens added while a chat was open.
     */
    public void removeTask() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
