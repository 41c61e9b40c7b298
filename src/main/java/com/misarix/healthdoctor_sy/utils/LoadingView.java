package com.misarix.healthdoctor_sy.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.misarix.healthdoctor_sy.R;

import java.util.ArrayList;

public class LoadingView {


    /**
     * Every dialog that is shown is kept here. hide() cancels each listed dialog that is still
     * showing and empties the list.
     */
    private static final ArrayList<AppCompatDialog> LOADINGS = new ArrayList<>();

    public static void show(Context context) {
        View view = View.inflate(context, R.layout.popwindow_loading, null);
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The context must be an Activity, or the cast throws. A finishing Activity gets no
        // dialog, since a window cannot be shown on it.
        if (!((Activity) context).isFinishing()) {
            LOADINGS.add(dialog);
            dialog.show();
        }

    }

    public static void hide() {

        for (AppCompatDialog loading : LOADINGS) {
            if (loading != null && loading.isShowing()) {
                loading.cancel();
            }
        }
        LOADINGS.clear();

    }
}
