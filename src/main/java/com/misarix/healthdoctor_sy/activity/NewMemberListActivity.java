/*
 * Shows new team members on two swipeable pages, with header tabs that follow the pager, and
 * clears the new-member badge when the screen opens. A header click only moves the pager. The
 * page-change listener then updates the header colours and underlines, so both paths end in the
 * same state.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.fragment.NewMemberListFragment;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;

/**
 * Two pages of NewMemberListFragment: applications to my teams (ID 0) and the invitations I sent
 * (ID 1), with two header tabs kept in step with the pager, as on NewTeamListActivity.
 */
public class NewMemberListActivity extends BaseUiActivity implements View.OnClickListener {
    /**
     * Header texts and underline views: those numbered 1 belong to page 0, and those numbered 2
     * belong to page 1.
     */
    TextView tv1, tv2;
    View v1, v2;
    ViewPager viewpager;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("新的成员");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of the new-team screen and relabels its two header tabs.
        setContentView(R.layout.ac_new_team_list);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        v1 = findViewById(R.id.v_1);
        v2 = findViewById(R.id.v_2);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv1.setText("申请加入");
        tv2.setText("我邀请的");
        findViewById(R.id.rl_1).setOnClickListener(this);
        findViewById(R.id.rl_2).setOnClickListener(this);

        //清空小红点
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_MEMBER_MESSAGE, -1);

        NewTeamListActivity.CustomViewPagerAdapter adapter = new NewTeamListActivity.CustomViewPagerAdapter(getSupportFragmentManager());
        // Each fragment receives its page index as "ID": 0 for applications and 1 for invitations.
        // This lets one fragment class show two different lists.
        for (int i = 0; i < 2; i++) {
            NewMemberListFragment fragment = new NewMemberListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ID", i);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
        }
        viewpager.setAdapter(adapter);
        // onPageSelected does not fire for the page shown first, so page 0's header look comes
        // from the layout.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv1.setTextColor(getResources().getColor(position == 0 ? R.color.indicator_blue : R.color.t3));
                tv2.setTextColor(getResources().getColor(position == 1 ? R.color.indicator_blue : R.color.t3));
                v1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                v2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click other than rl_1 selects page 1; only rl_1 and rl_2 are given this listener.
        viewpager.setCurrentItem(v.getId() == R.id.rl_1 ? 0 : 1);
    }
}
