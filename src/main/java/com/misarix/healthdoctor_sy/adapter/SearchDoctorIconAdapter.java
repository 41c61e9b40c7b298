/*
 * Keeps an ordered list of picked doctors and shows each one as a round portrait. Callers add or
 * remove picks, and each change redraws the whole row through notifyDataSetChanged. Each bound
 * view reports its doctor to the listener when tapped.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIconSelect;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of picked doctors' portraits. Tapping one hands it to the listener.
 */
public class SearchDoctorIconAdapter extends RecyclerView.Adapter<SearchDoctorIconAdapter.VH> {
    private final Context mContext;
    private List<TeamDoctorIconSelect> mData = new ArrayList<>();
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onClick(TeamDoctorIconSelect t);
    }

    public SearchDoctorIconAdapter(Context context) {
        mContext = context;
    }

    public void setOnitemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends even when a pick with the same doctorId is already there. removeItem then drops only
     * the first of those copies.
     */
    public void addItem(TeamDoctorIconSelect t) {
        mData.add(t);
        notifyDataSetChanged();
    }

    /**
     * Removes the pick with the same doctorId.
     */
    public void removeItem(TeamDoctorIconSelect t) {
        // Stops at the first entry with a matching doctorId. When none matches, the list stays as
        // it was but is still redrawn.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getDoctorId() == t.getDoctorId()) {
                mData.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns mData itself, so a caller that changes it alters what the adapter shows without any
     * notify.
     */
    public List<TeamDoctorIconSelect> getData() {
        return mData;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.ad_search_doctor_icon, null));
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        final TeamDoctorIconSelect t = mData.get(position);
        ImageUtils.getInstance().loadPortraitRound(mContext, t.getDoctorImg(), vh.ivIcon);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnitemClickListener must run
                // before any portrait can be tapped. It receives the item captured when the view
                // was bound.
                listener.onClick(t);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;

        public VH(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }
}
