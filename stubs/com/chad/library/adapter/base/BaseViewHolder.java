// Stands in for BaseViewHolder of BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which is not on Maven Central.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row holder that finds the row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
