package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.SuifangRecord;

/**
 * Follow-up records; the row id is the record id.
 */
public class SuifangAdapter extends BaseListAdapter<SuifangRecord> {

    public SuifangAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_list_row, parent, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_disease = (TextView) convertView.findViewById(R.id.tv_disease);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SuifangRecord item = list.get(position);
        viewHolder.tv_name.setText(item.getTitle());
        viewHolder.tv_status.setText(item.getStatus() == 0 ? "未填写" : "已填写");
        viewHolder.tv_disease.setText("随访医生：" + item.getDoctorName());
        viewHolder.tv_time.setText(item.getCreateTime());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_status, tv_disease, tv_time;
    }
}
