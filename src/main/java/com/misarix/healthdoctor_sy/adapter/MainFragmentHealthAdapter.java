/*
 * Binds a list of HealthInfo items to a RecyclerView. Each row shows a Glide-loaded image, a
 * title, an interval text and a read count, and a tap opens HealthInfoDetailActivity with the
 * item's id. The adapter registers itself on the default EventBus when it is built. A HealthInfo
 * posted on the bus then reaches readNum on the main thread, which adds one to the matching rows'
 * page views and redraws the list. setData swaps in a new list reference.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_sy.bean.HealthInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragmentHealthAdapter extends RecyclerView.Adapter<MainFragmentHealthAdapter.VH> {

    private final Context mContext;
    private List<HealthInfo> mData;

    public MainFragmentHealthAdapter(Context context, List<HealthInfo> data) {
        mContext = context;
        mData = data;
        // The isRegistered check stops a second registration of the same instance, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.item_main_f_health, null));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The same default image shows while the picture loads and when the load fails.
        Glide.with(mContext).load(mData.get(position).getPath()).error(R.mipmap.healthinfo_default).placeholder(R.mipmap.healthinfo_default).into(holder.ivIcon);
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvTime.setText(mData.get(position).getInterval());
        holder.tvReadNum.setText("阅读量 "+ mData.get(position).getPageViews());
        // The listener captures the bind-time position, so a click sends the id found at that
        // index of mData when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HealthInfoDetailActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                // The from_where tag healthAdapter lets the detail screen tell these launches
                // apart from the notice list's noticeAdapter launches.
                intent.putExtra("from_where","healthAdapter");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mData == null ? 0 :mData.size();
    }

    public void setData(List<HealthInfo> datas) {
        this.mData = datas;
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvReadNum;

        public VH(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvReadNum = (TextView) itemView.findViewById(R.id.tv_read_num);
        }
    }

    /**
     * Matches rows by id and adds one to the stored page-view string, so "41" becomes "42". The
     * stored count must be a decimal integer, or Integer.parseInt throws NumberFormatException.
     * Every matching row is bumped, and the list is redrawn once per match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readNum(HealthInfo hi){
        for(int i = 0;i<mData.size();i++){
            if(hi.getId()== mData.get(i).getId()){
                int pageViews = Integer.parseInt(mData.get(i).getPageViews())+1;
                mData.get(i).setPageViews(pageViews+"");
                notifyDataSetChanged();
            }
        }
    }

}
