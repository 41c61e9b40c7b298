/*
 * Shows RecyclerView cells built from two parallel arrays, where index i pairs mIcons[i] with
 * mDescribes[i]. Each bound item view stores its position in its tag and uses this adapter as its
 * click listener. onClick reads that tag back and reports the position to the callback.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

public class DailyMonitorAdapter  extends RecyclerView.Adapter<DailyMonitorAdapter.VH> implements View.OnClickListener {
    private final Context mContext;
    private final int[] mIcons;
    private final String[] mDescribes;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public DailyMonitorAdapter(Context context, int[] icons, String[] describes, OnRecyclerViewItemClickListener onItemClickListener) {
        mContext = context;
        mIcons = icons;
        mDescribes = describes;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_daily_monitor,null);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.icon.setImageResource(mIcons[position]);
        holder.tv.setText(mDescribes[position]);

        // The position is stored on the view so the single shared listener can tell which item was
        // tapped. It is rewritten on each bind because views are recycled.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Uses the shorter array's length so both lookups in onBindViewHolder stay in range. For
        // example, 6 icons and 5 texts give 5 items.
        return mIcons.length > mDescribes.length ? mDescribes.length : mIcons.length;
    }

    @Override
    public void onClick(View view) {
        // The callback is called without a null check, so the constructor argument must be
        // non-null.
        int position = (Integer) view.getTag();
        mOnItemClickListener.onItemClick(position);
    }

    public class VH extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView tv;

        public VH(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(int position);
    }
}
