/*
 * Puts JumpAlbum behind the READ_EXTERNAL_STORAGE permission. JumpAlbumWithCheck opens the picker
 * at once when the permission is held; otherwise it keeps the request code in a static pending
 * request and asks the system. The activity forwards the outcome to onRequestPermissionsResult,
 * which either resumes the pending request or calls one of the activity's two denial handlers, and
 * then drops the pending request.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class DoctorVerifyActivityPermissionsDispatcher {
  /**
   * Matches this dispatcher's prompt with its result; onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_JUMPALBUM = 1;

  private static final String[] PERMISSION_JUMPALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Static, so it is shared across activity instances and holds at most one pending request.
   */
  private static GrantableRequest PENDING_JUMPALBUM;

  private DoctorVerifyActivityPermissionsDispatcher() {
  }

  static void JumpAlbumWithCheck(DoctorVerifyActivity target,int requestCode) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPALBUM)) {
      target.JumpAlbum(requestCode);
    } else {
      // A newer request replaces any pending one, so only its requestCode resumes after a grant.
      PENDING_JUMPALBUM = new JumpAlbumPermissionRequest(target,requestCode);
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPALBUM, REQUEST_JUMPALBUM);
    }
  }

  static void onRequestPermissionsResult(DoctorVerifyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_JUMPALBUM:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_JUMPALBUM != null) {
            PENDING_JUMPALBUM.grant();
          }
        }
        else {
          // After a denial, having no rationale to show means the user chose never to be asked
          // again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JUMPALBUM)) {
            target.onReadExternalStorageNeverAskAgain();
          } else {
            target.onReadExternalStorageDenied();
          }
        }
        // Cleared after every outcome so a later result cannot resume an old request.
        PENDING_JUMPALBUM = null;
        break;
      default:
        break;
    }
  }

  private static final class JumpAlbumPermissionRequest implements GrantableRequest {
    /**
     * Held weakly; if the activity is gone when a callback runs, that callback does nothing.
     */
    private final WeakReference<DoctorVerifyActivity> weakTarget;

    private final int requestCode;

    private JumpAlbumPermissionRequest(DoctorVerifyActivity target,int requestCode) {
      this.weakTarget = new WeakReference<DoctorVerifyActivity>(target);
      this.requestCode = requestCode;
    }

    @Override
    public void proceed() {
      DoctorVerifyActivity target = weakTarget.get();
      if (target == null) return;
      // Asks the system again with the same request code, so the answer comes back through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_JUMPALBUM, REQUEST_JUMPALBUM);
    }

    @Override
    public void cancel() {
      DoctorVerifyActivity target = weakTarget.get();
      if (target == null) return;
      target.onReadExternalStorageDenied();
    }

    @Override
    public void grant() {
      DoctorVerifyActivity target = weakTarget.get();
      if (target == null) return;
      target.JumpAlbum(requestCode);
    }
  }
}
