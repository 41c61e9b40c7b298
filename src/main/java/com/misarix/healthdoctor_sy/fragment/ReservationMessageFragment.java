/*
 * A list fragment for reservation messages whose only customisation is its empty-state image and
 * text.
 */
package com.misarix.healthdoctor_sy.fragment;

import com.misarix.healthdoctor_sy.R;

public class ReservationMessageFragment extends BaseListFragment {
    @Override
    void setEmptyText() {
        super.setEmptyText();
        iv_empty.setImageResource(R.mipmap.reservation_message_empty);
        tv_empty.setText("暂无预约消息");
    }

    @Override
    void getData() {

    }


    @Override
    public void setAdapter() {

    }

    @Override
    void setItemClick() {

    }
}
