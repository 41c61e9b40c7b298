/*
 * Turns AccountItem records into the rows of an account list, with a background, a label and an
 * optional bank name that depend on the card type. setData adds records to the held list and
 * refreshes the list. clearData empties the list but does not refresh it, so clearing and then
 * setting gives one redraw. getView reuses a recycled row through its ViewHolder tag. It then sets
 * every view that varies between rows, so a reused row never shows another account's card type or
 * default markers.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.AccountItem;
import com.misarix.healthdoctor_sy.utils.AESUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountItemAdapter extends BaseAdapter {
	List<AccountItem> list = new ArrayList<AccountItem>();
	private Context context;

	public AccountItemAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Adds to what is already held instead of replacing it, so a caller that wants a fresh list
	 * must call clearData first.
	 */
	public void setData(List<AccountItem> datas) {
		list.addAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged, so the list keeps showing the old rows until the next
	 * setData or an explicit refresh.
	 */
	public void clearData() {
		list.clear();
	}

	public List<AccountItem> getData() {
		return this.list;
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it names a slot in the list rather than a particular
		// account.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_account_item, null);
			viewHolder.iv_default = convertView.findViewById(R.id.iv_default);
			viewHolder.rl_contain=(RelativeLayout) convertView.findViewById(R.id.rl_contain);
			viewHolder.tv_account_name=(TextView) convertView.findViewById(R.id.tv_account_name);
			viewHolder.tv_bank_name=(TextView) convertView.findViewById(R.id.tv_bank_name);
			viewHolder.tv_default=(TextView) convertView.findViewById(R.id.tv_default);
			viewHolder.tv_account_num=(TextView) convertView.findViewById(R.id.tv_account_num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AccountItem account=list.get(position);
		// Card type 2 hides the bank name and uses the first background and label. Every other
		// type shows the bank name. Both branches set the visibility so that a recycled row's
		// earlier state is undone.
		if (account.getCardType()==2) {
			viewHolder.tv_bank_name.setVisibility(View.GONE);
			viewHolder.rl_contain.setBackgroundResource(R.mipmap.me_icon_a_n);
			viewHolder.tv_account_name.setText("支付宝账号");
		}else{
			viewHolder.tv_bank_name.setVisibility(View.VISIBLE);
			viewHolder.tv_bank_name.setText(account.getBankName());
			viewHolder.rl_contain.setBackgroundResource(R.mipmap.me_icon_c_n);
			viewHolder.tv_account_name.setText("银行卡账号");
		}
		// Deout 1 shows both default markers and any other value hides both. Both branches are
		// needed because holders are reused.
		if (account.getDeout()==1) {
			viewHolder.iv_default.setVisibility(View.VISIBLE);
			viewHolder.tv_default.setVisibility(View.VISIBLE);
		}else{
			viewHolder.iv_default.setVisibility(View.GONE);
			viewHolder.tv_default.setVisibility(View.GONE);
		}
		// The number shown is what AESUtil.decrypt returns for the stored value, not the stored
		// value itself.
		viewHolder.tv_account_num.setText(AESUtil.decrypt(account.getBankCardNumber()));
		return convertView;
	}

	class ViewHolder {
		RelativeLayout rl_contain;
		TextView tv_account_name, tv_bank_name, tv_default,tv_account_num;
		View iv_default;
	}
}
