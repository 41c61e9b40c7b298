/*
 * RecyclerView adapter for a four-column table of CommonHistoryTransform rows. tv1 always fills
 * the first column, and tv2 lands in one of the other three, chosen by the numeric code in tv3.
 * The caller's list is held by reference with no setter, so the caller updates it and notifies the
 * adapter.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.CommonHistoryTransform;

import java.util.ArrayList;

public class BloodSugerOtherAdapter extends RecyclerView.Adapter<BloodSugerOtherAdapter.VH>{
    private final Context mContext;
    private final ArrayList<CommonHistoryTransform> datas;

    public BloodSugerOtherAdapter(Context mContext, ArrayList<CommonHistoryTransform> commonHistoryTransforms) {
        this.mContext = mContext;
        this.datas = commonHistoryTransforms;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the width and height on the item's XML root are dropped.
        View inflate = View.inflate(mContext, R.layout.item_blood_suger_other, null);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        vh.tv1.setText(datas.get(position).getTv1());
        // tv3 must parse as an int or parseInt throws. Codes 1, 2 and 3 put the tv2 value into the
        // second, third or fourth column. The three columns are cleared first, so a reused row keeps
        // no earlier reading; any other code leaves them all empty.
        vh.tv2.setText("");
        vh.tv3.setText("");
        vh.tv4.setText("");
        // For example, a tv3 of "2" with a tv2 of "6.1" puts 6.1 in the third column and leaves
        // the second and fourth empty.
        switch(Integer.parseInt(datas.get(position).getTv3())){
            case 1:
                vh.tv2.setText(datas.get(position).getTv2());
                break;
            case 2:
                vh.tv3.setText(datas.get(position).getTv2());
                break;
            case 3:
                vh.tv4.setText(datas.get(position).getTv2());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas == null?0:datas.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final TextView tv4;

        /**
         * The four columns are looked up once per holder and reused on every bind.
         */
        public VH(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv_1);
            tv2 = (TextView) itemView.findViewById(R.id.tv_2);
            tv3 = (TextView) itemView.findViewById(R.id.tv_3);
            tv4 = (TextView) itemView.findViewById(R.id.tv_4);
        }
    }
}
