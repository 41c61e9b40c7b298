package com.misarix.healthdoctor_sy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index rail. The height is split into one equal slot per item, each showing its bar
 * drawable. Touching or dragging over a slot reports its position once, and while the finger is
 * down that position's notice drawable is drawn over the rail.
 */
public class SelectionView extends View {

    public interface Selection {
        int getItemCount();

        Drawable getBar(int position);

        Drawable getNotice(int position);
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private Selection selection;
    private OnSelectedListener onSelectedListener;
    /**
     * The touched position, or -1 when no finger is down.
     */
    private int touched = -1;

    public SelectionView(Context context) {
        super(context);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selection == null || selection.getItemCount() == 0) return;
        int count = selection.getItemCount();
        float slot = getHeight() / (float) count;
        for (int i = 0; i < count; i++) {
            // The same drawable may be handed out for every position, so each is drawn at once.
            Drawable bar = selection.getBar(i);
            bar.setBounds(0, (int) (i * slot), getWidth(), (int) ((i + 1) * slot));
            bar.draw(canvas);
        }
        if (touched != -1) {
            Drawable notice = selection.getNotice(touched);
            notice.setBounds(0, 0, getWidth(), getHeight());
            notice.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selection == null || selection.getItemCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int count = selection.getItemCount();
                int position = (int) (event.getY() * count / getHeight());
                position = Math.max(0, Math.min(count - 1, position));
                if (position != touched) {
                    touched = position;
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(position);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                invalidate();
                return true;
        }
        return true;
    }
}
