package com.misarix.healthdoctor_sy.widget.flowlayout;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list.
 */
public abstract class TagAdapter<T> {
    private List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
