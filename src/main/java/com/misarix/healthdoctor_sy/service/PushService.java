package com.misarix.healthdoctor_sy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, started by PushManager.initialize; the SDK does its work in it.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
