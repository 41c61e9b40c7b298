// Stands in for TimePickerView of the Android-PickerView library (com.bigkoo.pickerview), which is not on Maven Central.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker: a dialog with a year, a month and (unless the type is YEAR_MONTH) a day column,
 * kept within the range; on confirm the chosen date (at midnight, day 1 for YEAR_MONTH) goes to
 * the listener.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private boolean outSideCancelable = true;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        start.set(1900, Calendar.JANUARY, 1);
        end.set(2100, Calendar.DECEMBER, 31);
        if (builder.start != null) {
            start.setTime(builder.start.getTime());
        }
        if (builder.end != null) {
            end.setTime(builder.end.getTime());
        }
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(android.view.Gravity.CENTER);
        final NumberPicker year = column(row);
        final NumberPicker month = column(row);
        final NumberPicker day = column(row);
        day.setVisibility(builder.type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        limit(year, month, day);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limit(year, month, day);
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(divider());
        content.addView(row);
        content.addView(divider());
        // This stub shows a system AlertDialog with number-picker columns, unlike the library,
        // which draws its own scrolling wheel panel.
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year.getValue(), month.getValue() - 1, builder.type == Type.YEAR_MONTH ? 1 : day.getValue());
                        date = chosen;
                        builder.listener.onTimeSelect(chosen.getTime(), ((AlertDialog) dialog).getButton(which));
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    private NumberPicker column(LinearLayout row) {
        NumberPicker picker = new NumberPicker(builder.context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // NumberPicker.setTextColor exists only from Android 10, so on older systems this stub
            // leaves the center color unused. Where it is applied, it colors every row of the
            // column, not just the selected one as in the library.
            picker.setTextColor(builder.textColorCenter);
        }
        row.addView(picker);
        return picker;
    }

    private View divider() {
        View line = new View(builder.context);
        // This stub paints the divider color on one line above and one below all the columns,
        // unlike the library, which uses it for the lines around the selected row.
        line.setBackgroundColor(builder.dividerColor);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * Keeps the month and day columns within the range and the month's length.
     */
    private void limit(NumberPicker year, NumberPicker month, NumberPicker day) {
        int y = year.getValue();
        month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, month.getValue() - 1, 1);
        boolean startMonth = y == start.get(Calendar.YEAR) && month.getValue() == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && month.getValue() == end.get(Calendar.MONTH) + 1;
        day.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
