package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.misarix.healthdoctor_sy.utils.PermissionHelper;

/**
 * Base of every activity. Permission answers to PermissionHelper's requests are handed on to it.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    public final String TAG = this.getClass().getSimpleName();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(requestCode, grantResults);
    }
}
