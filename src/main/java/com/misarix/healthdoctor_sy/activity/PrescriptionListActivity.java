/*
 * Shows two pages of prescriptions for one record in a swipeable pager, with a pair of header tabs
 * above it. onCreate reads two numeric ids from the intent and hands the same argument bundle to
 * an apply-list fragment and a prescription-list fragment. It adds them to the pager in that
 * order. Tab clicks move the pager. Every page change, whether from a swipe or a click, goes
 * through switchTabs, which resets both tabs with clearCheck before highlighting the selected one.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.fragment.PrescriptionApplyListFragment;
import com.misarix.healthdoctor_sy.fragment.PrescriptionListFragment;
import com.misarix.healthdoctor_sy.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionListActivity extends BaseUiActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.bv_1)
    BadgeView bv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.bv_2)
    BadgeView bv2;
    @BindView(R.id.v_2)
    View v2;
    /**
     * Found by hand in onCreate rather than bound, and used by onViewClicked to change page.
     */
    ViewPager viewPager;

    int id;
    int teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_list);
        ButterKnife.bind(this);
        // Both extras must be decimal strings. Integer.parseInt throws NumberFormatException on a
        // missing extra or on text such as "12a", which ends onCreate.
        id = Integer.parseInt(getIntent().getStringExtra("ID"));
        teamId = Integer.parseInt(getIntent().getStringExtra("TEAM_ID"));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // One Bundle is shared as the arguments of both fragments, each carrying ID and TEAM_ID.
        Bundle bun = new Bundle();
        bun.putInt("ID", id);
        bun.putInt("TEAM_ID",teamId);
        PrescriptionApplyListFragment applyListFragment = new PrescriptionApplyListFragment();
        applyListFragment.setArguments(bun);
        PrescriptionListFragment prescriptionListFragment = new PrescriptionListFragment();
        prescriptionListFragment.setArguments(bun);
        CustomViewPagerAdapter customViewPagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page index: applyListFragment is page 0 (tv1/v1) and
        // prescriptionListFragment is page 1 (tv2/v2).
        customViewPagerAdapter.addFragment(applyListFragment);
        customViewPagerAdapter.addFragment(prescriptionListFragment);
        viewPager.setAdapter(customViewPagerAdapter);
        // The listener is added after this call, so the initial page's tab is styled here.
        viewPager.setCurrentItem(getIntent().getIntExtra(Constant.CURRENT_ITEM,0));
        // The tabs are styled from getCurrentItem rather than from the extra because ViewPager
        // clamps the index. An extra of 5 with two pages selects page 1 and highlights tab 2.
        switchTabs(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setTitle(TextView view) {
        view.setText("慢病长处方");
    }

    /**
     * rl_1 and rl_2 map to pages 0 and 1. Moving to a different page fires onPageSelected, which
     * restyles the tabs, so no styling happens here.
     */
    @OnClick({R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Positions other than 0 and 1 change nothing, which leaves the previous styling in place.
     */
    private void switchTabs(int position) {
        switch (position) {
            case 0:
                clearCheck();
                tv1.setTextColor(getResources().getColor(R.color.indicator_blue));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                clearCheck();
                tv2.setTextColor(getResources().getColor(R.color.indicator_blue));
                v2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts both tabs in the unselected state: text color t3 and indicator line gone.
     */
    void clearCheck() {
        tv1.setTextColor(getResources().getColor(R.color.t3));
        tv2.setTextColor(getResources().getColor(R.color.t3));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
    }

    /**
     * Serves fragments from a list whose insertion order is the page order. getCount grows with
     * each addFragment, so all pages should be added before the adapter is handed to the pager.
     */
    static class CustomViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();

        public CustomViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int i) {
            // Throws IndexOutOfBoundsException for any index not below getCount.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
