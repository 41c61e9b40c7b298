/*
 * Binds ApplyItem rows with a layout passed in by the caller: it loads the portrait, sets the
 * name, and shows a state label taken from a 1-based state. State 1 gets a blue background with
 * white text; every other state gets a white background with grey text. The divider line is hidden
 * on the last item.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.ApplyItem;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.List;

/**
 * Sign applications in the row of ApplyContactAdapter (ad_apply_contact), with its state labels:
 * state 1 (to be answered) in blue, the others in grey.
 */
public class ItemSignShowAdapter extends BaseQuickAdapter<ApplyItem, BaseViewHolder> {
    /**
     * Labels are 1-based: state 1 shows "通过" and state 5 shows "解除签约", while 0 or anything above 5
     * shows an empty label.
     */
    private static final String[] STATES = {"通过", "签约成功", "已取消", "已拒绝", "解除签约"};

    public ItemSignShowAdapter(List<ApplyItem> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyItem item) {
        ImageUtils.getInstance().loadPortrait(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.iv_icon));
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        tvStatus.setText(item.getState() >= 1 && item.getState() <= STATES.length ? STATES[item.getState() - 1] : "");
        // Both branches set the background and the text color, so a recycled row does not keep the
        // other style.
        if (item.getState() == 1) {
            tvStatus.setBackgroundResource(R.drawable.bg_small_radius_blue);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.base_white));
        } else {
            tvStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_white));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.t9));
        }
        // The last item is found by comparing identity with the data entry at getItemCount() - 1,
        // and only that row hides its line.
        helper.getView(R.id.v_line).setVisibility(item == getData().get(getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }
}
