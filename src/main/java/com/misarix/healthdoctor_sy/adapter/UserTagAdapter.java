/*
 * Shows a user's tags in a RecyclerView, where each list entry is a tag id turned into display
 * text through Dictionary.queryTagById. A null list counts as zero items.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.constant.Dictionary;

import java.util.List;

public class UserTagAdapter extends RecyclerView.Adapter<UserTagAdapter.VH> {
    private Context mContext;
    private List<String> mDatas;

    public UserTagAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_user_tag, null);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The id is trimmed before the lookup, so ids with surrounding spaces still resolve to the
        // same tag.
        holder.textView.setText(Dictionary.queryTagById(mDatas.get(position).trim()));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView textView;

        public VH(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv);
        }
    }

    /**
     * Replaces the list reference rather than copying it, and redraws all rows.
     */
    public void setDatas(List<String> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
}
