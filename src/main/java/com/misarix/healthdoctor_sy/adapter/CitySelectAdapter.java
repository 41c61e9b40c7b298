/*
 * RecyclerView adapter for a city list grouped under headings. Each row shows a city name, plus
 * its group heading (belong) only when that group differs from the previous row's. Each group's
 * heading therefore appears once only if rows with the same belong are adjacent. setData swaps in
 * a new list reference and refreshes. A single callback registered through setOnitemClickListener
 * receives the name of the tapped city.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.CitySelectBean;

import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.VH> {

    private final Context mContext;
    private List<CitySelectBean> mDatas;

    public CitySelectAdapter(Context mContext, List<CitySelectBean> mCitySelectBeans) {
        this.mContext = mContext;
        this.mDatas = mCitySelectBeans;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.item_city_recycler, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        // With belongs A, A, B, the heading shows at positions 0 and 2 and is hidden at 1. Every
        // branch sets visibility because holders are reused. A null belong on the earlier row
        // throws in equals.
        if (position == 0) {
            vh.tvBelong.setText(mDatas.get(position).getBelong());
            vh.tvBelong.setVisibility(View.VISIBLE);
        } else if (position > 0) {
            if (mDatas.get(position - 1).getBelong().equals(mDatas.get(position).getBelong())) {
//一级标题同一个，隐藏
                vh.tvBelong.setVisibility(View.GONE);
            } else {
//不隐藏，更新新的标题
                vh.tvBelong.setText(mDatas.get(position).getBelong());
                vh.tvBelong.setVisibility(View.VISIBLE);
            }
        }
        vh.tvName.setText(mDatas.get(position).getName());
        // A new listener is attached on each bind and captures this position. The callback field
        // is read at click time, so a callback registered after binding still fires.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(mDatas.get(position).getName());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the held reference instead of copying, so later edits to the passed list show after
     * the next notify.
     */
    public void setData(List<CitySelectBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {

        private final TextView tvBelong;
        private final TextView tvName;

        public VH(View itemView) {
            super(itemView);
            tvBelong = (TextView) itemView.findViewById(R.id.tv_belong);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Callback that receives only the city name, not the position or the bean.
     */
    public interface itemClickListener {
        void onClick(String name);
    }

    private CitySelectAdapter.itemClickListener itemClickListener;

    public void setOnitemClickListener(CitySelectAdapter.itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
