/*
 * Renders BalanceDetail entries as rows with a title, a time, an income or expense badge and a
 * signed amount. setData appends entries and refreshes the list. clearData empties the list
 * without a refresh. getView recycles rows through a tagged ViewHolder and sets every field on
 * each bind.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BalanceDetail;
import com.misarix.healthdoctor_sy.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailAdapter extends BaseAdapter {
	List<BalanceDetail> list = new ArrayList<BalanceDetail>();
    private Context context;

    public BalanceDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BalanceDetail> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
    }

    public List<BalanceDetail> getData() {
        return this.list;
    }

    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the BalanceDetail; use getData().get(position) to get
        // the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_balance_detail, null);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_type=(TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BalanceDetail item=list.get(position);
        // captType 2 is shown with the expense badge and a minus sign. Every other value is shown
        // as income with a plus sign.
        if (item.getCaptType()==2) {
        	viewHolder.tv_type.setBackgroundResource(R.drawable.bg_smalll_radius_6bd0d9);
        	viewHolder.tv_type.setText("支出");
        	// getCaptTotal is a string that is parsed and divided by 100 before
        	// NumberUtils.toPrice formats it. For example, "1250" becomes 12.5. A null or
        	// non-numeric total makes parseFloat throw, which fails the bind.
        	viewHolder.tv_num.setText("-"+NumberUtils.toPrice(Float.parseFloat(item.getCaptTotal())/100));
		}else{
			viewHolder.tv_type.setBackgroundResource(R.drawable.bg_smalll_radius_8ebbe6);
			viewHolder.tv_type.setText("收入");
        	viewHolder.tv_num.setText("+"+NumberUtils.toPrice(Float.parseFloat(item.getCaptTotal())/100));
		}
        viewHolder.tv_name.setText(item.getCaptTitle());
        viewHolder.tv_time.setText(item.getUseTime());
        return convertView;
    }
    
	/**
	 * Holds the four text views looked up once, when the row is first inflated.
	 */
	class ViewHolder{
		TextView tv_name,tv_time,tv_num,tv_type;
    }
}
