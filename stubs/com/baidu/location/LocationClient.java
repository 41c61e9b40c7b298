// Stand-in for Baidu location's client: a device that, once started, reports one fix on the main
// thread. The fix comes from the system properties location.city, location.latitude and
// location.longitude (by default Shenyang).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /**
     * This stub ignores the option, unlike Baidu's client, which applies its mode, coordinate type
     * and scan span to the fixes it reports.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(System.getProperty("location.city", "沈阳市"),
                        Double.parseDouble(System.getProperty("location.latitude", "41.8057")),
                        Double.parseDouble(System.getProperty("location.longitude", "123.4315")));
                List<BDLocationListener> targets;
                synchronized (LocationClient.this) {
                    targets = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
