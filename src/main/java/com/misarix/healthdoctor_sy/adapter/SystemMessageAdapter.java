/*
 * Renders system and points messages as list rows, reusing each row's views through a ViewHolder
 * stored as the row's tag. The item list and context come from BaseListAdapter, and getCount
 * treats a null list as empty. The classify field drives each row: value 1 is a plain system
 * message, while any other value is a points message whose detail link opens MyPointActivity. The
 * creation time string is parsed once for each field and shown split into a date part and a time
 * part.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.MyPointActivity;
import com.misarix.healthdoctor_sy.bean.SystemMessageItem;
import com.misarix.healthdoctor_sy.utils.DateUtils;

public class SystemMessageAdapter extends BaseListAdapter<SystemMessageItem> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and the findViewById lookups happen only for a fresh row; a recycled
        // convertView already carries its holder in its tag.
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.ad_system_message, null);
            vh.tv_timestamp = (TextView) convertView
                    .findViewById(R.id.tv_timestamp);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.tv_message = (TextView) convertView
                    .findViewById(R.id.tv_message);

            vh.ll_show_detail = convertView.findViewById(R.id.ll_show_detail);
            vh.v_blank = convertView.findViewById(R.id.v_blank);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SystemMessageItem info = list.get(position);

        // Both views are set on every bind because a recycled row may have shown the other kind of
        // message; classify 1 hides the detail link and shows the blank spacer in its place.
        if (info.getClassify() == 1) {
            vh.ll_show_detail.setVisibility(View.GONE);
            vh.v_blank.setVisibility(View.VISIBLE);
        } else {
            vh.ll_show_detail.setVisibility(View.VISIBLE);
            vh.v_blank.setVisibility(View.GONE);
        }

        vh.tv_date.setText(DateUtils.getYMD(DateUtils.stringToDate(info
                .getCreateTime())));
        vh.tv_message.setText(info.getContent());
        // Classify 1 gets the system-message label and every other value gets the points-message
        // label.
        vh.tv_name.setText(info.getClassify() == 1 ? "系统消息" : "积分消息");
        vh.tv_timestamp.setText(DateUtils.getHM(DateUtils.stringToDate(info
                .getCreateTime())));

        // A new listener is attached on every bind and replaces the one left by the row's previous
        // item; it opens the same screen whatever the position.
        vh.ll_show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,MyPointActivity.class));
            }
        });
        return convertView;
    }

    /**
     * Returns the position itself rather than the message, so code that needs the message must
     * read it from the list.
     */
    @Override
    public Object getItem(int position) {
        return position;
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
        /**
         * 时间戳
         */
        TextView tv_timestamp;
        /**
         * 姓名
         */
        TextView tv_name;
        /**
         * 日期
         */
        TextView tv_date;
        /**
         * 消息
         */
        TextView tv_message;
        /**
         * 点击跳转
         */
        View ll_show_detail;
        View v_blank;
    }

}
