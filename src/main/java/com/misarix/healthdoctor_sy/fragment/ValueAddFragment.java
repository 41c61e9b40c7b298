/*
 * Shows a fixed panel of six entries, l_1 to l_6, whose clicks are routed through the view binding
 * to onViewClicked. For l_2 to l_6, onViewClicked opens CommonWebViewActivity with a fixed ID
 * string and NAME for that entry; l_1 only shows a toast. The fragment makes no requests, and its
 * only state is the unbinder.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.CommonWebViewActivity;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

public class ValueAddFragment extends BaseFragment {
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, no parent is available to apply the layout parameters of the layout's
        // root element against.
        View view = inflater.inflate(R.layout.f_value_add, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners set up by the binding; calling it twice would throw, because
        // the binding clears its target on the first call.
        unbinder.unbind();
    }

    @OnClick({R.id.l_1, R.id.l_2, R.id.l_3, R.id.l_4, R.id.l_5, R.id.l_6})
    public void onViewClicked(View view) {
        // One intent is built up front and filled in per case; the l_1 branch never starts it.
        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
        switch (view.getId()) {
            case R.id.l_1:
                // l_1 only shows a tip and launches nothing.
                ToastUtils.Tip("敬请期待");
                break;
            case R.id.l_2:
                // ID is passed as a String here, not an int, and NAME travels with it as a second
                // extra.
                intent.putExtra("ID", "16");
                intent.putExtra("NAME", "母婴医疗服务包");
                startActivity(intent);
                break;
            case R.id.l_3:
                intent.putExtra("ID", "17");
                intent.putExtra("NAME", "为老医疗服务包");
                startActivity(intent);
                break;
            case R.id.l_4:
                intent.putExtra("ID", "18");
                intent.putExtra("NAME", "慢病管理服务包");
                startActivity(intent);
                break;
            case R.id.l_5:
                intent.putExtra("ID", "19");
                intent.putExtra("NAME", "专科医疗服务包");
                startActivity(intent);
                break;
            case R.id.l_6:
                intent.putExtra("ID", "20");
                intent.putExtra("NAME", "对症预约服务包");
                startActivity(intent);
                break;
        }
    }
}
