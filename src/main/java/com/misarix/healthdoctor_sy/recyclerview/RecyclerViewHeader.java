package com.misarix.healthdoctor_sy.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header laid over the top of a RecyclerView (both in a FrameLayout, the header after the
 * list). attachTo makes room for it above the first item and moves it with the list, so it
 * scrolls away like a first row. Drags that start on the header scroll the list too.
 */
public class RecyclerViewHeader extends LinearLayout {
    private RecyclerView recyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the list has its layout manager and adapter.
     */
    public void attachTo(RecyclerView recycler) {
        recyclerView = recycler;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Every frame of the list (scrolls, layouts, item animations) moves the header along.
                follow();
            }
        });
    }

    /**
     * Puts the header on the space reserved above the first item, or out of sight when the first
     * item has scrolled off.
     */
    private void follow() {
        View first = recyclerView.getChildAt(0);
        if (first == null) {
            setTranslationY(0);
        } else if (recyclerView.getChildAdapterPosition(first) == 0) {
            setTranslationY(recyclerView.getLayoutManager().getDecoratedTop(first));
        } else {
            setTranslationY(-getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (recyclerView != null) {
            // The reserved space follows the header's new height on the next layout.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.invalidateItemDecorations();
                }
            });
        }
    }

    /**
     * Hands every touch to the list as well, in the list's coordinates. Once the list takes it
     * as a drag, the header's own views get a cancel, so a drag never ends in a click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (recyclerView == null) {
            return super.dispatchTouchEvent(ev);
        }
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(getLeft() + getTranslationX() - recyclerView.getLeft(),
                getTop() + getTranslationY() - recyclerView.getTop());
        recyclerView.dispatchTouchEvent(event);
        event.recycle();
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.dispatchTouchEvent(ev);
        }
        return true;
    }
}
