/*
 * Generic base for list adapters. It keeps an appendable item list and the Context that subclasses
 * use to inflate rows, and subclasses supply getView. clearData here also refreshes the list.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	List<T> list = new ArrayList<T>();
	protected Context context;

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<T> datas) {
		list.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearData() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}
	
	public List<T> getData() {
		return list;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row gets id 0; subclasses that need distinct ids override this.
		return 0;
	}
}
