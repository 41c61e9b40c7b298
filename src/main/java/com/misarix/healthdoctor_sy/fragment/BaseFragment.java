/*
 * Common base fragment that writes a log line when each fragment is created and destroyed, tagged
 * with the concrete subclass's simple name.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.utils.LogHelper;

public class BaseFragment extends Fragment implements Constants {
    /**
     * Set per instance from getClass(), so each subclass logs under its own name rather than
     * BaseFragment.
     */
    public final String TAG = this.getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.i(TAG, "onDestroy");
    }
}
