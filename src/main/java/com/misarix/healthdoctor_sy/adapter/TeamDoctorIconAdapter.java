/*
 * Shows a team's doctors as avatar cells with a name and a title badge. When built with isCanEdit
 * true, it appends one extra cell at index list.size() for adding. getCount, getItemId and getView
 * all treat position == list.size() as that extra cell, so with editing off that index is never
 * reached. Data arrive through setData, which appends, so callers replace the contents by calling
 * clearData first. getData hands out the live backing list, and changes made through it show only
 * after the next notifyDataSetChanged.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Doctor avatars with one extra cell after the last doctor that shows the add icon, when editing is allowed.
 */
public class TeamDoctorIconAdapter extends BaseAdapter {
    private Context context;
    private boolean isCanEdit;

    List<TeamDoctorIcon> list = new ArrayList<>();

    public TeamDoctorIconAdapter(Context context, boolean isCanEdit) {
        this.context = context;
        this.isCanEdit = isCanEdit;
    }

    public void setData(List<TeamDoctorIcon> list_new) {
        list.addAll(list_new);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The add cell has no doctor behind it, so it reports id 0, while other cells report the
        // doctor's id; with 3 doctors, position 3 returns 0.
        return position == list.size() ? 0 : list.get(position).getDoctorId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ad_doctor_icon, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_post = (TextView) view.findViewById(R.id.tv_post);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The add cell hides the name and title; the other branch sets both back to VISIBLE
        // because a recycled view may have been the add cell.
        if (position == list.size()) {
            Glide.with(context)
                    .load(R.mipmap.cjtu_btn_add)
                    .into(vh.iv_icon);
            vh.tv_name.setVisibility(View.GONE);
            vh.tv_post.setVisibility(View.GONE);
        } else {
            vh.tv_name.setVisibility(View.VISIBLE);
            vh.tv_post.setVisibility(View.VISIBLE);
            TeamDoctorIcon info = list.get(position);
            vh.tv_name.setText(info.getDoctorName());

            vh.tv_post.setText(info.getHospitalProName());
            // The badge background depends on whether the title text contains any of four fixed
            // title words; titles without any of them get the second background.
            if (info.getHospitalProName().contains("医师")
                    || info.getHospitalProName().contains("医生")
                    || info.getHospitalProName().contains("医士")
                    || info.getHospitalProName().contains("院长")) {
                vh.tv_post.setBackgroundResource(R.drawable.btn_small_radius_88d6a7);
            } else {
                vh.tv_post.setBackgroundResource(R.drawable.btn_small_radius_98bcf4);
            }

            // The stored image path is passed through formatUrl before it is logged and loaded as
            // a round portrait.
            String imgUrl = ImageUtils.getInstance().formatUrl(info.getDoctorImg());
            LogHelper.i(imgUrl);
            ImageUtils.getInstance().loadPortraitRound(context, imgUrl, vh.iv_icon);

        }
        return view;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the doctor.
        return position;
    }

    @Override
    public int getCount() {
        return list.size() + (isCanEdit ? 1 : 0);
    }


    public List<TeamDoctorIcon> getData() {
        return list;
    }

    class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_post;
    }
}
