/*
 * Binds teams to list rows that show a round group image, a name, the signed-member count, tag
 * chips and a star rating derived from the score. Rows reuse their child views through a
 * ViewHolder kept in the view's tag. setData appends to the backing list and clearData empties it,
 * and both refresh the list. getItemId returns the team's own id, so item callbacks receive that
 * id directly.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.TeamListInfo;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamItemAdapter extends BaseAdapter {
    private Context context;

    List<TeamListInfo> list = new ArrayList<>();
    boolean isSelect = false;

    public TeamItemAdapter(Context context, boolean isSelect) {
        this.context = context;
        this.isSelect = isSelect;
    }

    public void setData(List<TeamListInfo> list_new) {
        list.addAll(list_new);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the team id rather than the position, so the id passed to item click listeners
        // identifies the team.
        return list.get(position).getId();
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ad_doctor_item, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_num = (TextView) view.findViewById(R.id.tv_num);
            vh.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
            vh.tv_type = (TextView) view.findViewById(R.id.tv_type);
            vh.tv_section = (TextView) view.findViewById(R.id.tv_section);
            vh.tv_total = (TextView) view.findViewById(R.id.tv_total);
            vh.ll_tags = (LinearLayout) view.findViewById(R.id.ll_tags);
            vh.iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
            vh.starBar = (StarBarView) view.findViewById(R.id.starBar);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        TeamListInfo info = list.get(position);
        // The total view is hidden on every bind; the signed count is shown in tv_num instead,
        // after a fixed label.
        vh.tv_total.setVisibility(View.GONE);
        vh.tv_num.setText("签约人数" + info.getTotal());
        // Tag chips are rebuilt on every bind because a recycled row still holds the previous
        // team's chips, which would otherwise pile up. One chip layout is inflated for each tag,
        // and a null or empty tag list leaves the container empty.
        vh.ll_tags.removeAllViews();
        if (info.getTags() != null && info.getTags().size() > 0) {
            for (String tag : info.getTags()) {
                View tagview = View.inflate(context, R.layout.item_doctor_tag, null);
                TextView tv = (TextView) tagview.findViewById(R.id.tv_tag);
                tv.setText(tag);
                vh.ll_tags.addView(tagview);
            }
        }

        // The star bar takes half the score, so a score of 9 gives 4.5 stars, while the text shows
        // the raw score; if either call throws, both fall back to zero.
        try {
            vh.starBar.setStarMark(info.getScore() / 2.0F);
            vh.tv_type.setText("" + info.getScore());
        } catch (Exception e) {
            vh.starBar.setStarMark(0f);
            vh.tv_type.setText("0.0");
        }

        vh.tv_name.setText(info.getName());
        ImageUtils.getInstance().loadGroupCicle(context, info.getHeadImg(), vh.iv_icon);
        return view;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the team.
        return position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_num;
        private TextView tv_sign;
        private TextView tv_type;
        private TextView tv_section;
        private TextView tv_total;
        private ImageView iv_sex;
        private StarBarView starBar;
        private LinearLayout ll_tags;
    }
}
