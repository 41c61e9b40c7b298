/*
 * Renders DoctorEvaluation.Tag entries as a name followed by a count, on top of BaseListAdapter,
 * which supplies the list and the context. Each row's TextView is cached in a ViewHolder on the
 * view's tag.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluation;

public class DoctorDetailTagAdapter extends BaseListAdapter<DoctorEvaluation.Tag> {

    public DoctorDetailTagAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        private TextView tv_name;
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ad_doctor_detail_tag, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        DoctorEvaluation.Tag item = list.get(position);
        // Two spaces separate the name from the count, and a zero count shows only the name and
        // the spaces. For example, count 3 gives "Kind  3" and count 0 gives "Kind  ".
        holder.tv_name.setText(item.getName() + "  " + (item.getCount() == 0 ? "" : item.getCount()));
        return view;
    }
}
