/*
 * RecyclerView adapter that shows each CommonHistoryTransform as a two-column row, with tv1 in the
 * tv_data view and tv2 in the tv_num view. The caller's list is held by reference and has no
 * setter, so rows change only when the caller edits that list and notifies the adapter.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.CommonHistoryTransform;

import java.util.List;

public class CommonHistoryInfoAdapter extends RecyclerView.Adapter<CommonHistoryInfoAdapter.VH> {

    private final Context mContext;
    private final List<CommonHistoryTransform> mDatas;

    public CommonHistoryInfoAdapter(Context mContext, List<CommonHistoryTransform> mCommonHistoryTransforms) {
        this.mContext = mContext;
        this.mDatas = mCommonHistoryTransforms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the size declared on the layout's root is not applied.
        View inflate = View.inflate(mContext, R.layout.item_commom_histroy_info, null);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        vh.tvData.setText(mDatas.get(position).getTv1());
        vh.tvNum.setText(mDatas.get(position).getTv2());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvData;
        private final TextView tvNum;

        /**
         * Both text views are looked up once per holder and reused on every bind.
         */
        public VH(View itemView) {
            super(itemView);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
