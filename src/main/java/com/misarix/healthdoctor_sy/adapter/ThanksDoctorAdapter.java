/*
 * Lists thank-you evaluations in a RecyclerView, with each row showing the time and content, and
 * opens a detail screen for the tapped one. The data list stays null until setData supplies it, so
 * the adapter reports zero items before then.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ThanksDoctorDetailsActivity;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluate;

import java.util.List;

public class ThanksDoctorAdapter extends RecyclerView.Adapter<ThanksDoctorAdapter.VH> {
    private final Context mContext;

    private List<DoctorEvaluate> mData;

    public ThanksDoctorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_thanks_doctor_recycler, null);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        vh.tvTime.setText(mData.get(position).getTimes());
        vh.tvContent.setText(mData.get(position).getContent());
        // The listener uses the position captured at bind time and passes the whole evaluation
        // under the key doctorEvaluatePar; DoctorEvaluate must be Serializable or Parcelable for
        // putExtra to accept it.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ThanksDoctorDetailsActivity.class);
                intent.putExtra("doctorEvaluatePar", mData.get(position));
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvType;
        private final TextView tvTime;
        private final TextView tvContent;

        public VH(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setData(List<DoctorEvaluate> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
