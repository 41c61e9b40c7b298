/*
 * RecyclerView adapter that shows each CommonHistoryTransform as a three-column row: tv1 on the
 * left, tv2 in the middle and tv3 on the right. It keeps the caller's list by reference and has no
 * setter, so rows change only when the caller edits that list and calls a notify method.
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

public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureAdapter.VH> {
    private final Context mContext;
    private final List<CommonHistoryTransform> datas;

    public BloodPressureAdapter(Context mContext, List<CommonHistoryTransform> mCommonHistoryTransforms) {
        this.mContext = mContext;
        this.datas = mCommonHistoryTransforms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the layout size declared on the item's XML root is not
        // applied and the RecyclerView assigns default layout params.
        View view = View.inflate(mContext, R.layout.item_blood_pressure, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        vh.tvLeft.setText(datas.get(position).getTv1());
        vh.tvMid.setText(datas.get(position).getTv2());
        vh.tvRight.setText(datas.get(position).getTv3());
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return datas == null ? 0 : datas.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvLeft;
        private final TextView tvMid;
        private final TextView tvRight;

        public VH(View itemView) {
            super(itemView);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left);
            tvMid = (TextView) itemView.findViewById(R.id.tv_mid);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
        }
    }
}
