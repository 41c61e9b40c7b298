package com.misarix.healthdoctor_sy.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * A list adapter with header and footer rows, which HeaderSpanSizeLookup spreads over the grid's width.
 */
public abstract class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract boolean isHeader(int position);

    public abstract boolean isFooter(int position);
}
