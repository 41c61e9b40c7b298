// Stands in for MultiItemEntity of BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which is not on Maven Central.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its type is the
 * view type of its row.
 */
public interface MultiItemEntity {
    int getItemType();
}
