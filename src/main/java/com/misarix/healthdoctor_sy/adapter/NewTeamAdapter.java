/*
 * Draws each NewTeam as a row with a state label, a round group icon, the team name and the leader
 * name, and reuses rows through a ViewHolder tag. The state sets both the text and the colour of
 * the label. For state 1 the text depends on isApply, which is fixed at construction; every other
 * state looks up its text in states.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.NewTeam;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

/**
 * Teams that invited me, or (isApply) that I applied to, each with my state in it. isApply only
 * changes how state 1 is shown.
 */
public class NewTeamAdapter extends BaseListAdapter<NewTeam> {
    boolean isApply = false;
    /**
     * Indexed by state: entries 2 to 5 read joined, cancelled, rejected and quit. Entries 0 and 1
     * are empty, and state 1 never reaches this table. getView expects a state from 0 to 5.
     */
    String[] states = {"", "", "已加入", "已取消", "已拒绝", "已退出"};

    public NewTeamAdapter(Context context, boolean isApply) {
        super(context);
        this.isApply = isApply;
    }

    /**
     * The team id serves as the row id.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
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
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        NewTeam team = list.get(position);
        // State 1 is the open case: applications show "under review" and invitations show
        // "awaiting handling", both in red. Any other state, for example 4, shows states[4]
        // ("rejected") in the t9 colour.
        if (team.getState() == 1) {
            viewHolder.tv_state.setText(isApply ? "审核中" : "待处理");
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.examination_center_red));
        } else {
            viewHolder.tv_state.setText(states[team.getState()]);
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.t9));
        }
        ImageUtils.getInstance().loadGroupCicle(context, team.getHeadImg(), viewHolder.iv_icon);
        viewHolder.tv_name.setText(team.getName());
        viewHolder.tv_team.setText("团队长：" + team.getLeaderName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_state;
        TextView tv_name;
        TextView tv_team;
        ImageView iv_icon;
    }
}
