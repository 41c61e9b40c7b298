/*
 * Shows announcements (AnnounceRep) in a RecyclerView as rows of title and publish time. A tap
 * launches HealthInfoDetailActivity with the announcement's id as a long and a from_where tag of
 * noticeAdapter. setDatas grows the current list instead of replacing it, so repeated calls
 * accumulate pages of rows.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_sy.bean.AnnounceRep;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentNoticeAdapter extends RecyclerView.Adapter<MainFragmentNoticeAdapter.VH> {

    private final Context mContext;
    private List<AnnounceRep> mData;

    public MainFragmentNoticeAdapter(Context context, ArrayList<AnnounceRep> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.item_main_f_notice, null));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvTime.setText(mData.get(position).getPublishTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HealthInfoDetailActivity.class);
                // The id is turned into a string and parsed back, so the extra is always stored as
                // a long whatever getId returns. A value that is not a decimal integer throws
                // NumberFormatException.
                intent.putExtra("id",Long.parseLong(mData.get(position).getId()+""));
                intent.putExtra("from_where","noticeAdapter");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Adopts the given list when none is held, otherwise appends to the held list. The constructor
     * keeps the caller's list by reference, so that same list object grows and the caller sees the
     * added items too.
     */
    public void setDatas(List<AnnounceRep> data) {
        if(mData==null){
            mData = data;
        }
        else{mData.addAll(data);}
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

}
