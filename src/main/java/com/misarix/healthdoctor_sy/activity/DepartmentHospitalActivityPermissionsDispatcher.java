/*
 * Checks ACCESS_FINE_LOCATION for DepartmentHospitalActivity. If the permission is held, it calls
 * locationCity directly; otherwise it requests the permission with code 0. The activity passes its
 * permission results back here. A grant calls locationCity. A denial calls
 * onLocationGroupNeverAskAgain when no rationale should be shown, and onLocationGroupDenied
 * otherwise.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DepartmentHospitalActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATIONCITY = 0;

  private static final String[] PERMISSION_LOCATIONCITY = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  private DepartmentHospitalActivityPermissionsDispatcher() {
  }

  static void locationCityWithCheck(DepartmentHospitalActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONCITY)) {
      target.locationCity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONCITY, REQUEST_LOCATIONCITY);
    }
  }

  static void onRequestPermissionsResult(DepartmentHospitalActivity target, int requestCode,
      int[] grantResults) {
    // Only request code 0 is handled here, and any other code is ignored.
    switch (requestCode) {
      case REQUEST_LOCATIONCITY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.locationCity();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONCITY)) {
          target.onLocationGroupNeverAskAgain();
        } else {
          target.onLocationGroupDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
