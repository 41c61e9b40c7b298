package com.misarix.healthdoctor_sy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView for adapters that mark their section view types: while the list scrolls, the section
 * row of the first visible row is drawn pinned at the top.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * Whether rows of this view type are section headers.
         */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The section row drawn at the top, or null when there is none.
     */
    private View pinned;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int section = adapter instanceof PinnedSectionListAdapter ? Math.min(getFirstVisiblePosition(), adapter.getCount() - 1) : -1;
        while (section >= 0 && !((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        if (section < 0) {
            pinned = null;
            return;
        }
        pinned = adapter.getView(section, pinned, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, width, pinned.getMeasuredHeight());
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        pinned.draw(canvas);
        canvas.restore();
    }
}
