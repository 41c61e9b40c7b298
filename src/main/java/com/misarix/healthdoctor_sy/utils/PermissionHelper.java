package com.misarix.healthdoctor_sy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for one permission, named by its request code (the index into PERMISSIONS). The grant hears
 * the request code once the permission is held, or -1 when it is refused.
 */
public class PermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static int pendingCode = -1;
    private static PermissionGrant pendingGrant;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[requestCode]) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
            return;
        }
        pendingCode = requestCode;
        pendingGrant = grant;
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSIONS[requestCode]}, requestCode);
    }

    /**
     * Called by BaseActivity with every permission answer; only the pending request is handled.
     */
    public static void requestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != pendingCode || pendingGrant == null) {
            return;
        }
        PermissionGrant grant = pendingGrant;
        pendingGrant = null;
        pendingCode = -1;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        grant.onPermissionGranted(granted ? requestCode : -1);
    }
}
