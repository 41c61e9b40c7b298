/*
 * Shows NewMember entries in a ListView, using the list and context inherited from
 * BaseListAdapter. Each row shows a state label, name, team, profession tag and round portrait.
 * The isInvite flag, fixed at construction, changes only how state 1 is drawn; states 2 to 5 each
 * get a fixed label in t9 colour on white. The profession tag gets one of two backgrounds, chosen
 * by whether the profession name contains any of a fixed set of substrings.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.NewMember;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

public class NewMemberAdapter extends BaseListAdapter<NewMember> {
    boolean isInvite = false;

    public NewMemberAdapter(Context context, boolean isInvite) {
        super(context);
        this.isInvite = isInvite;
    }

    @Override
    public long getItemId(int position) {
        // The doctor id serves as the row id.
        return list.get(position).getDoctorId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_new_member, null);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_team = (TextView) convertView.findViewById(R.id.tv_team);
            viewHolder.tv_post = (TextView) convertView.findViewById(R.id.tv_post);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        NewMember member = list.get(position);
        // With isInvite, state 1 shows a pending label in red on white; otherwise it shows an
        // agree label in white on a blue rounded background. States 2 to 5 share a white
        // background and t9 text with different labels. Any other state sets nothing here, so a
        // recycled row keeps the previous row's label and colours.
        switch (member.getState()) {
            case 1:
                viewHolder.tv_state.setText(isInvite ? "待处理" : "同意");
                viewHolder.tv_state.setTextColor(isInvite ? context.getResources().getColor(R.color.examination_center_red)
                        : context.getResources().getColor(R.color.base_white));
                viewHolder.tv_state.setBackgroundResource(isInvite ? R.color.base_white :
                        R.drawable.bg_small_radius_blue);
                break;
            case 2:
                viewHolder.tv_state.setText("已同意");
                viewHolder.tv_state.setBackgroundResource(R.color.base_white);
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.t9));
                break;
            case 3:
                viewHolder.tv_state.setText("已取消");
                viewHolder.tv_state.setBackgroundResource(R.color.base_white);
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.t9));
                break;
            case 4:
                viewHolder.tv_state.setText("已拒绝");
                viewHolder.tv_state.setBackgroundResource(R.color.base_white);
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.t9));
                break;
            case 5:
                viewHolder.tv_state.setText("已退出");
                viewHolder.tv_state.setBackgroundResource(R.color.base_white);
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.t9));
                break;
        }
        viewHolder.tv_post.setText(member.getProName());
        // If the profession name contains any of four fixed substrings the tag gets the first
        // background, otherwise the second. getProName must not be null, since contains is called
        // on it.
        if (member.getProName().contains("医师") || member.getProName().contains("医生") ||
                member.getProName().contains("医士") || member.getProName().contains("院长")) {
            viewHolder.tv_post.setBackgroundResource(R.drawable.btn_small_radius_88d6a7);
        } else
            viewHolder.tv_post.setBackgroundResource(R.drawable.btn_small_radius_98bcf4);
        ImageUtils.getInstance().loadPortraitRound(context, member.getHeadImg(), viewHolder.iv_icon);
        viewHolder.tv_name.setText(member.getName());
        viewHolder.tv_team.setText(member.getTeamName());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the member at that position.
        return position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views in the convertView tag so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        TextView tv_state;
        TextView tv_name;
        TextView tv_team;
        TextView tv_post;
        ImageView iv_icon;
    }
}
