/*
 * A list item for a multi-type adapter: it stores an item type, text and a span size, and reports
 * the type through getItemType.
 */
package com.misarix.healthdoctor_sy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserTag implements MultiItemEntity {
    public static int TAG = 1;
    public static int CONTENT = 2;
    public static int NOTICE = 3;

    /**
     * Span widths per type: a tag takes 6, content 2 and a notice 3; the constructor does not
     * check that type and span match.
     */
    public static int SPAN_SIZE_TAG = 6;
    public static int SPAN_SIZE_CONTENT = 2;
    public static int SPAN_SIZE_NOTICE = 3;


    private int mItem;
    private String mContent;
    private int mSpanSize;

    public UserTag(int mItem, String mContent, int mSpanSize) {
        this.mItem = mItem;
        this.mContent = mContent;
        this.mSpanSize = mSpanSize;
    }

    public int getmItem() {
        return mItem;
    }

    public String getmContent() {
        return mContent;
    }

    public int getmSpanSize() {
        return mSpanSize;
    }

    @Override
    public int getItemType() {
        return mItem;
    }
}
