/*
 * Shows one name per DepHosTransfer and reports taps. The list can be replaced through setDatas,
 * which redraws everything, and a null list shows as empty. The click listener is optional.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;

import java.util.List;

/**
 * Search matches shown as DepHosTransfer names; a tap reports the tapped item to the listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.VH> {

    private final Context mContext;
    private List<DepHosTransfer> mDatas;
    private itemClickListener mItemClickListener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show after a
     * notify.
     */
    public SearchResultAdapter(Context context, List<DepHosTransfer> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.item_department_hospital, null);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tvName.setText(mDatas.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reads the item from the current list at tap time, using the position
                    // captured at bind time.
                    mItemClickListener.onItemClick(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setDatas(List<DepHosTransfer> datas) {
        // Swaps in the given list, which may be null, and redraws every row.
        mDatas = datas;
        notifyDataSetChanged();
    }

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
        void onItemClick(DepHosTransfer item);
    }
}
