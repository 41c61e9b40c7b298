/*
 * Shows a history screen with two tabs, a list and a curve, that share one container. onCreate
 * reads the int extra "fromWhere" and the string extra "ID", sets the title from fromWhere and
 * builds both fragments. It then simulates a tap on the list tab. Each tab tap goes through
 * onClick to change, which updates the tab highlight and indicators, and then to SelectFragment,
 * which swaps the chosen fragment into fl_container. initFragments must run before any tap,
 * because SelectFragment indexes the fragments list by tab position.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.CurveShowFragment;
import com.misarix.healthdoctor_sy.fragment.ListShowFragment;

import java.util.ArrayList;

public class HistoryInfoActivity extends BaseCloseActivity {
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_curve)
    TextView tvCurve;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**
     * Index 0 holds the list fragment and index 1 the curve fragment, matching the positions used
     * by change and SelectFragment.
     */
    ArrayList<Fragment> fragments;
    private int fromWhere;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_info);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is absent. No initTitle case matches -1, so the title is
        // left as it was.
        fromWhere = getIntent().getIntExtra("fromWhere", -1);
        id = getIntent().getStringExtra("ID");
        initTitle(fromWhere);
        initFragments();
        // Fires the click listener bound to ll_list, which needs ButterKnife.bind and
        // initFragments to have run first. The list tab therefore opens highlighted and shown.
        llList.performClick();
    }

    /**
     * Maps codes 0 to 8 to fixed Chinese titles. Any other value, including the -1 default, leaves
     * the title unchanged.
     */
    private void initTitle(int fromWhere) {
        switch (fromWhere){
            case 0:
                setTitle("血压");
                break;
            case 1:
                setTitle("身高");
                break;
            case 2:
                setTitle("血糖");
                break;
            case 3:
                setTitle("腰围");
                break;
            case 4:
                setTitle("体重");
                break;
            case 5:
                setTitle("体温");
                break;
            case 6:
                setTitle("心率");
                break;
            case 7:
                setTitle("血氧");
                break;
            case 8:
                setTitle("其他");
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        ListShowFragment listFragment = new ListShowFragment();
        CurveShowFragment curveFragment = new CurveShowFragment();
        // Both fragments receive the same Bundle instance, so each sees the same fromWhere and ID.
        Bundle args = new Bundle();
        args.putInt("fromWhere", fromWhere);
        args.putString("ID", id);
        listFragment.setArguments(args);
        curveFragment.setArguments(args);
        fragments.add(listFragment);
        fragments.add(curveFragment);
    }

    @OnClick({R.id.ll_list, R.id.ll_curve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_list:
                change(0);
                break;
            case R.id.ll_curve:
                change(1);
                break;
        }
    }

    /**
     * Called only with 0 or 1 from onClick. The selected text and the visible underline move to
     * the chosen tab before its fragment is shown.
     */
    private void change(int posi) {
        switch (posi) {
            case 0:
                tvList.setSelected(true);
                tvCurve.setSelected(false);
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvList.setSelected(false);
                tvCurve.setSelected(true);
                viewLeft.setVisibility(View.INVISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                break;
        }
        SelectFragment(posi);
    }

    private void SelectFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment is currently in fl_container. Each tap therefore
        // re-adds the stored fragment instance, and commit applies the change asynchronously.
        transaction.replace(R.id.fl_container, fragments.get(position));
        transaction.commit();
    }


}
