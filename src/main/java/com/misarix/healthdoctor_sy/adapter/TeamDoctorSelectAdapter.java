/*
 * Lists doctors for selection, with each row showing a portrait, a name, a title badge and a
 * status icon, and a divider under every row but the last. The constructor flag isShowPhone
 * switches rows to a contact style that hides the status icon and falls back to the phone number
 * when the doctor has no name. Items arrive through setData or addItem, which both append and
 * refresh. getPosition finds a row by doctor id so callers can locate an entry they already hold,
 * and getData returns the live backing list.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIconSelect;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamDoctorSelectAdapter extends BaseAdapter {
    private Context context;

    List<TeamDoctorIconSelect> list = new ArrayList<>();

    private boolean isShowPhone;

    public TeamDoctorSelectAdapter(Context context, boolean isShowPhone) {
        this.context = context;
        this.isShowPhone = isShowPhone;
    }

    public void setData(List<TeamDoctorIconSelect> list_new) {
        list.addAll(list_new);
        notifyDataSetChanged();
    }

    public void addItem(TeamDoctorIconSelect selectContact) {
        list.add(selectContact);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without calling notifyDataSetChanged, so the caller must refresh the
     * adapter itself or follow with setData, which notifies.
     */
    public void clearData() {
        list.clear();
    }

    public List<TeamDoctorIconSelect> getData() {
        return list;
    }

    /**
     * Scans the list in order comparing doctor ids and returns the first matching index, so with
     * duplicate ids later entries are never found; it returns -1 when no entry matches.
     */
    public int getPosition(TeamDoctorIconSelect data) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDoctorId() == data.getDoctorId()) {
                return i;
            }
        }
        return index;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ad_group_select_contact, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_post = (TextView) view.findViewById(R.id.tv_post);
            vh.v_line = view.findViewById(R.id.v_line);
            vh.iv_status = (ImageView) view.findViewById(R.id.iv_status);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        TeamDoctorIconSelect data = list.get(position);
        ImageUtils.getInstance().loadPortraitRound(context, data.getDoctorImg(), vh.iv_icon);

        // The divider is hidden only on the final row and restored on all others, because recycled
        // views keep their last visibility.
        if (position == list.size() - 1) {
            vh.v_line.setVisibility(View.GONE);
        } else {
            vh.v_line.setVisibility(View.VISIBLE);
        }

        // The status icon and the name fallback both follow isShowPhone; without that flag, a null
        // name shows as empty text.
        if (isShowPhone) {
            vh.iv_status.setVisibility(View.GONE);
            vh.tv_name.setText(data.getDoctorName() != null ? data.getDoctorName() : (("" + data.getPhoneNumber()) != null ? data.getPhoneNumber() : ""));
        } else {
            vh.iv_status.setVisibility(View.VISIBLE);
            vh.tv_name.setText(data.getDoctorName() != null ? data.getDoctorName() : "");
        }


        // getHospitalProName must be non-null here because contains is called on it; the same four
        // title words as in TeamDoctorIconAdapter pick the badge background.
        if (data.getHospitalProName().contains("医师")
                || data.getHospitalProName().contains("医生")
                || data.getHospitalProName().contains("医士")
                || data.getHospitalProName().contains("院长")) {
            vh.tv_post.setBackgroundResource(R.drawable.btn_small_radius_88d6a7);
        } else {
            vh.tv_post.setBackgroundResource(R.drawable.btn_small_radius_98bcf4);
        }
        vh.tv_post.setText(data.getHospitalProName());
        // Statuses 0, 1 and 2 each map to their own icon; any other value sets nothing and leaves
        // whatever icon a recycled row already had.
        switch (data.getStatus()) {
            case 0:
                vh.iv_status.setImageResource(R.mipmap.group_add_btn_n);
                break;
            case 1:
                vh.iv_status.setImageResource(R.mipmap.group_add_btn_s);
                break;
            case 2:
                vh.iv_status.setImageResource(R.mipmap.group_add_btn_c);
                break;
        }

        return view;
    }

    @Override
    public Object getItem(int position) {
        // Unlike the sibling adapters, this returns the item itself rather than its position.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_post;
        View v_line;
        ImageView iv_status;
    }
}
