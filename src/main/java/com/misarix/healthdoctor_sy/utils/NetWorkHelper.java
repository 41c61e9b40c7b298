/*
 * Reports whether the device currently has a connected active network.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as offline, and
        // so does a network that is still connecting.
        return info != null && info.isConnected();
    }
}
