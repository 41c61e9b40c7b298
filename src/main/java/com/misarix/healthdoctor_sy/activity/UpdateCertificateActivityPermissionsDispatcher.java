/*
 * Opens the album only after READ_EXTERNAL_STORAGE is granted. JumpAlbumWithCheck opens the album
 * at once if the permission is held; otherwise it stores a pending request in a static field and
 * asks the system, using request code 2. onRequestPermissionsResult then either replays the
 * pending request or calls one of the activity's denial handlers, and afterwards clears the
 * pending request. Only one request can be pending at a time; a new call replaces the earlier one.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UpdateCertificateActivityPermissionsDispatcher {
    private static final int REQUEST_JUMPALBUM = 2;

    private static final String[] PERMISSION_JUMPALBUM = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_JUMPALBUM;

    private UpdateCertificateActivityPermissionsDispatcher() {
    }

    static void JumpAlbumWithCheck(UpdateCertificateActivity target, int request) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPALBUM)) {
            target.JumpAlbum(request);
        } else {
            // The pending request keeps the album request code, so the replayed call sends its
            // result to the same onActivityResult case.
            PENDING_JUMPALBUM = new UpdateCertificateActivityPermissionsDispatcher.JumpAlbumPermissionRequest(target, request);
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPALBUM, REQUEST_JUMPALBUM);
        }
    }

    static void onRequestPermissionsResult(UpdateCertificateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_JUMPALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_JUMPALBUM != null) {
                        PENDING_JUMPALBUM.grant();
                    }
                } else {
                    // After a denial, the lack of a rationale means the user chose not to be asked
                    // again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPALBUM)) {
                        target.onReadExternalStorageNeverAskAgain();
                    } else {
                        target.onReadExternalStorageDenied();
                    }
                }
                PENDING_JUMPALBUM = null;
            default:
                break;
        }

    }

    private static final class JumpAlbumPermissionRequest implements GrantableRequest {
        /**
         * Weak, so a pending request does not keep a destroyed activity alive; each method returns
         * quietly once the activity has been collected.
         */
        private final WeakReference<UpdateCertificateActivity> weakTarget;

        private final int requestCode;

        private JumpAlbumPermissionRequest(UpdateCertificateActivity target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            UpdateCertificateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.JumpAlbum(requestCode);
        }

        @Override
        public void cancel() {
            UpdateCertificateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onReadExternalStorageDenied();
        }

        @Override
        public void proceed() {

            UpdateCertificateActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Asks again with the same code, so the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPALBUM, REQUEST_JUMPALBUM);
        }
    }
}
