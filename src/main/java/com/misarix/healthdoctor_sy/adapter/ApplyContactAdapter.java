/*
 * Shows each ApplyItem as a row with a portrait, a name and a status label whose text and style
 * depend on the item's state. Data is appended through setData, and rows are recycled through a
 * tagged ViewHolder. Each bind sets the divider, portrait, name and status, so nothing carries
 * over from a reused row. getItemId returns the item's account id, so an AdapterView item-click
 * listener receives that id as its id argument.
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
import com.misarix.healthdoctor_sy.bean.ApplyItem;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyContactAdapter extends BaseAdapter {
	List<ApplyItem> list = new ArrayList<ApplyItem>();
	private Context context;

	public ApplyContactAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<ApplyItem> datas) {
		list.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearData() {
		list.clear();
	}

	public List<ApplyItem> getData() {
		return this.list;
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the ApplyItem, so callers must read
		// getData().get(position) to get the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the value from getAccoutId, widened to long.
		return list.get(position).getAccoutId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ad_apply_contact, null);
			viewHolder.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_name);
			viewHolder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			viewHolder.v_line = convertView
					.findViewById(R.id.v_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Only the last row hides its divider; in a list of 3, only position 2 does. The else
		// branch restores the divider when a holder that was last is reused in the middle.
		if (position==list.size()-1) {
			viewHolder.v_line.setVisibility(View.GONE);
		}else{
			viewHolder.v_line.setVisibility(View.VISIBLE);
		}
		ImageUtils.getInstance().loadPortrait(context,
				list.get(position).getHeadImg(), viewHolder.iv_icon);
		viewHolder.tv_name.setText(list.get(position).getName());
		// State 1 gets the blue rounded background with white text. States 2 to 5 and any unknown
		// state get a white background with t9 text and differ only in the label. Every branch
		// sets the text, background and colour, so a recycled row never keeps the blue style.
		switch (list.get(position).getState()) {
		case 1:
			viewHolder.tv_status.setText("通过");
			viewHolder.tv_status
					.setBackgroundResource(R.drawable.bg_small_radius_blue);
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.base_white));
			break;
		case 2:
			viewHolder.tv_status.setText("签约成功");
			viewHolder.tv_status.setBackgroundColor(context.getResources()
					.getColor(R.color.base_white));
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.t9));
			break;
		case 3:
			viewHolder.tv_status.setText("已取消");
			viewHolder.tv_status.setBackgroundColor(context.getResources()
					.getColor(R.color.base_white));
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.t9));
			break;
		case 4:
			viewHolder.tv_status.setText("已拒绝");
			viewHolder.tv_status.setBackgroundColor(context.getResources()
					.getColor(R.color.base_white));
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.t9));
			break;
		case 5:
			viewHolder.tv_status.setText("解除签约");
			viewHolder.tv_status.setBackgroundColor(context.getResources()
					.getColor(R.color.base_white));
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.t9));
			break;
		// An unknown state clears the label instead of leaving the text from a reused row.
		default:
			viewHolder.tv_status.setText("");
			viewHolder.tv_status.setBackgroundColor(context.getResources()
					.getColor(R.color.base_white));
			viewHolder.tv_status.setTextColor(context.getResources().getColor(
					R.color.t9));
			break;
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_status;
		View v_line;
	}
}
