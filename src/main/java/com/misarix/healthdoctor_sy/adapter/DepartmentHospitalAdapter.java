/*
 * Lists DepHosTransfer entries by name using item_department_hospital rows. setData swaps in a new
 * list by reference and redraws everything. A tap on a row passes that row's entry to the
 * itemClickListener if one has been set.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;

import java.util.ArrayList;

public class DepartmentHospitalAdapter extends RecyclerView.Adapter<DepartmentHospitalAdapter.VH> {

    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show after the next notify.
     */
    private ArrayList<DepHosTransfer> mDatas;
    private itemClickListener mItemClickListener;

    public DepartmentHospitalAdapter(Context context, ArrayList<DepHosTransfer> objects) {
        mContext = context;
        mDatas = objects;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.item_department_hospital, null);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tvName.setText(mDatas.get(position).getName());
        // The listener captures this bind's position and looks the entry up at tap time. With no
        // listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, for example when null is passed to the constructor.
        return null == mDatas ? 0 : mDatas.size();
    }

    /**
     * Replaces the whole list rather than appending. Null is accepted and shows an empty list.
     */
    public void setData(ArrayList<DepHosTransfer> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Can be set at any time because the listener is checked when the tap happens.
     */
    public void setOnitemClickListener(itemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public VH(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface itemClickListener {
        void onClick(DepHosTransfer item);
    }
}
