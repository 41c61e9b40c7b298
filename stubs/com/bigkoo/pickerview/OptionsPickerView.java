// Stands in for OptionsPickerView of the Android-PickerView library (com.bigkoo.pickerview), which is not on Maven Central.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column option picker: a dialog that lists the options, and on confirm hands the index of
 * the chosen one to the listener. An empty list shows an empty dialog whose confirm does nothing.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> options = new ArrayList<>();

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options) {
        this.options = options;
    }

    public void show() {
        final String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, 0, null)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int chosen = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (chosen >= 0 && chosen < items.length) {
                            listener.onOptionsSelect(chosen, 0, 0, ((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }
}
