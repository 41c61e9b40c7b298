/*
 * Lists DepHosTransfer entries by name using item_department_recyc rows. setData replaces the list
 * reference and redraws. A tap on a row reports that row's entry to the itemClickListener if one
 * has been set.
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

public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectAdapter.VH> {
    private final Context mContext;
    private itemClickListener itemClickListener;
    /**
     * Held by reference, not copied, so edits the caller makes appear after a notify.
     */
    private ArrayList<DepHosTransfer> mDatas;

    public DepartmentSelectAdapter(Context mContext, ArrayList<DepHosTransfer> datas) {
        this.mContext = mContext;
        mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.item_department_recyc, null);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tvName.setText(mDatas.get(position).getName());
        // The listener is rebuilt each bind with that bind's position and reads the entry when
        // tapped. With no listener set, the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero rows while the list is null.
        return null == mDatas ? 0 : mDatas.size();
    }

    /**
     * Swaps in the new list and redraws all rows. A null list shows nothing.
     */
    public void setData(ArrayList<DepHosTransfer> datas) {
        mDatas=datas;
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after binding because onClick checks the listener when the tap happens.
     */
    public void setOnitemClickListener(itemClickListener onitemClickListener) {
        this.itemClickListener = onitemClickListener;
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public VH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface itemClickListener {
        void onClick(DepHosTransfer t);
    }
}
