/*
 * Shows two NewTeamListFragment pages in a ViewPager under a two-tab header; the pages differ only
 * in the "ID" argument, 0 or 1. Opening the screen first sends -1 for the NEW_TEAM_MESSAGE count
 * to MessageNumManager. Tapping a tab header only moves the pager. The page-change listener, plus
 * one direct call for the starting page, runs switchTabs, which recolors the labels and shows one
 * indicator.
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
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.fragment.NewTeamListFragment;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;

import java.util.ArrayList;
import java.util.List;

public class NewTeamListActivity extends BaseUiActivity {


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages come back in the order addFragment was called: position n is the nth fragment added,
     * and the count is the number added. It is static, so it holds no reference to the activity.
     */
    static class CustomViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();

        public CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }


    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("新的团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_team_list);
        ButterKnife.bind(this);

        //清空小红点
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_TEAM_MESSAGE, -1);

        // The "ID" argument is the only thing that tells the two otherwise identical fragments
        // apart; this one is page 0.
        NewTeamListFragment inviteFragment = new NewTeamListFragment();
        Bundle inviteBundle = new Bundle();
        inviteBundle.putInt("ID", 0);
        inviteFragment.setArguments(inviteBundle);

        NewTeamListFragment applyFragment = new NewTeamListFragment();
        Bundle applyBundle = new Bundle();
        applyBundle.putInt("ID", 1);
        applyFragment.setArguments(applyBundle);


        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(inviteFragment);
        adapter.addFragment(applyFragment);
        viewpager.setAdapter(adapter);
        // CURRENT_ITEM picks the starting page, defaulting to 0. The listener is attached
        // afterwards, so the starting page's tab is highlighted here.
        viewpager.setCurrentItem(getIntent().getIntExtra(Constant.CURRENT_ITEM, 0));
        switchTabs(viewpager.getCurrentItem());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTabs(position);
            }
        });
    }

    /**
     * Both tabs are first reset to unselected, then one is highlighted. Any position other than 0
     * or 1 leaves the header untouched, without even clearing it.
     */
    private void switchTabs(int currentItem) {
        switch (currentItem) {
            case 0:
                clearCheck();
                tv1.setTextColor(this.getResources().getColor(R.color.indicator_blue));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                clearCheck();
                tv2.setTextColor(this.getResources().getColor(R.color.indicator_blue));
                v2.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Clicks only change the page; the highlight follows through onPageSelected. Tapping the tab
     * that is already showing changes nothing, and that tab is already highlighted.
     */
    @OnClick({R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_2:
                viewpager.setCurrentItem(1);
                break;
        }

    }

    /**
     * The unselected look is the t3 text color with the indicator GONE, so it takes no space.
     */
    void clearCheck() {
        tv1.setTextColor(this.getResources().getColor(R.color.t3));
        tv2.setTextColor(this.getResources().getColor(R.color.t3));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
    }

}
