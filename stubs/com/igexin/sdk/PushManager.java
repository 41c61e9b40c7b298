// Stand-in for Getui push's manager, without a network: it starts the app's push service, hands
// out a client id (new for each run of the app) and passes a payload given to push() to the
// registered intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;
    private Class intentServiceClass;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, Class serviceClass) {
        context.startService(new Intent(context, serviceClass));
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            if (intentServiceClass != null) {
                newIntentService(context).onReceiveClientId(context, clientId);
            }
        }
    }

    public synchronized void registerPushIntentService(Context context, Class intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
        if (clientId != null) {
            newIntentService(context).onReceiveClientId(context, clientId);
        }
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Delivers {@code payload} to the registered intent service, as a push from the server would.
     */
    public void push(Context context, byte[] payload) {
        newIntentService(context).onReceiveMessageData(context, new GTTransmitMessage(payload));
    }

    private synchronized GTIntentService newIntentService(Context context) {
        try {
            GTIntentService service = (GTIntentService) intentServiceClass.newInstance();
            service.attach(context);
            return service;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
