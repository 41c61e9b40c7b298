/*
 * Lists care plans in one of four groups: new, unresolved, resolved, or plans of signed patients.
 * onCreate reads from_where, binds views, and initView sets up the list and a matching heading
 * before initData fetches every plan in one page. The response sorts each plan into the groups by
 * state and signed flag, then shows the group named by from_where. Tapping the title or arrow
 * opens or closes a popup that switches between the already-filled groups without another request,
 * with the arrow icon and screen dimming changing as it opens and closes.
 */
package com.misarix.healthdoctor_sy.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.HealthManageAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ProgrammeListRep;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PopWindowUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Deprecated
public class HealthManagement2Activity extends BaseNetActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    /**
     * Flipped by changeIcon, which runs on each title or arrow tap and again whenever the popup is
     * dismissed; true shows the up arrow.
     */
    private Boolean isShow = false;
    private PopupWindow diffProgramPopWin;
    /**
     * The popup's content view, inflated on first open and reused afterwards.
     */
    private View view;

    /**
     * 标识来自哪
     */
    private String fromWhere;
    private HealthManageAdapter adapter;

    /**
     * These four lists are filled once by initData and not cleared; a plan can sit in one state
     * list and also in patient.
     */
    private List<ProgrammeListRep> newPlan = new ArrayList();
    private List<ProgrammeListRep> solve = new ArrayList();
    private List<ProgrammeListRep> unResolved = new ArrayList();
    private List<ProgrammeListRep> patient = new ArrayList();
    private List<ProgrammeListRep> dataAll;

    /**
     * Left empty, so the list loads only from onCreate.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_managemrnt);
        // initView and initData both switch on this, and a switch on a null string throws, so the
        // extra must be present; values outside the four cases leave the heading and the list
        // empty.
        fromWhere = this.getIntent().getStringExtra("from_where");

        ButterKnife.bind(this);
        initView();
        // initView runs first because it creates the adapter that the response handler fills.
        initData();
    }

    private void initData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Integer.MAX_VALUE as the page size, sent as "2147483647", asks for all plans at once.
        map.put("pageSize", Integer.MAX_VALUE + "");

        HttpHelper.getInstance().getProgrammeList(map).enqueue(new HTCallback<List<ProgrammeListRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<ProgrammeListRep>>> response) {
                dataAll = response.body().getData();

                for (ProgrammeListRep data : dataAll) {
                    // States other than 0, 1 or 2 put the plan in no state group.
                    switch (data.getState()) {
                        case 0://0 新增
                            newPlan.add(data);
                            break;
                        case 1:// 未解决
                            unResolved.add(data);
                            break;
                        case 2:// 已解决
                            solve.add(data);
                            break;
                    }

                    // The signed flag is checked apart from the state, so a signed plan with state
                    // 1 lands in both unResolved and patient.
                    switch (data.getSigned()) {
                        case 0:// 是未签约

                            break;
                        case 1:// 是签约
                            patient.add(data);
                            break;
                    }
                }

                // Chooses the group shown first; the popup can later switch to any of the four
                // lists filled above.
                switch (fromWhere) {
                    case "solve":
                        adapter.setDatas(solve);

                        break;
                    case "unResolved":
                        adapter.setDatas(unResolved);

                        break;
                    case "newPlan":
                        adapter.setDatas(newPlan);

                        break;
                    case "myPatient":
                        adapter.setDatas(patient);

                        break;
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });

    }

    private void initView() {
        recyc.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list until setDatas is called from the response or the popup.
        adapter = new HealthManageAdapter(this, null);
        recyc.setAdapter(adapter);
        recyc.addItemDecoration(new HealthManageAdapter.ItemDecoration(this));

        // The heading keys match the group keys used in initData, so heading and list describe the
        // same group.
        switch (fromWhere) {
            case "solve":
                tvCall.setText("*已解决方案");

                break;
            case "unResolved":
                tvCall.setText("*未解决方案");

                break;
            case "newPlan":
                tvCall.setText("*新的方案");

                break;
            case "myPatient":
                tvCall.setText("*我的病人的方案");

                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_change:
            case R.id.tv_title:
                changeIcon();
                selectPopShowHide();
                break;
        }
    }

    private void selectPopShowHide() {
        // The menu view and its four item listeners are built only on the first open.
        if (view == null) {
            view = View.inflate(this, R.layout.popwin_diff_program, null);
            TextView tvNew = (TextView) view.findViewById(R.id.tv_new);
            tvNew.setOnClickListener(PopWinChooseClick);
            TextView tvResolved = (TextView) view.findViewById(R.id.tv_resolved);
            tvResolved.setOnClickListener(PopWinChooseClick);
            TextView tvUnresolved = (TextView) view.findViewById(R.id.tv_unresolved);
            tvUnresolved.setOnClickListener(PopWinChooseClick);
            TextView tvPatient = (TextView) view.findViewById(R.id.tv_patient);
            tvPatient.setOnClickListener(PopWinChooseClick);
        }

        if (diffProgramPopWin == null) {
            // Sized 100 by 115 dp, converted to pixels for this screen.
            diffProgramPopWin = new PopupWindow(view, DensityUtils.dip2px(HealthManagement2Activity.this, 100),
                    DensityUtils.dip2px(HealthManagement2Activity.this, 115));
            // Outside touches, focus and a background drawable let a tap elsewhere or back close
            // the popup, which then runs the dismiss listener.
            diffProgramPopWin.setOutsideTouchable(true);
            diffProgramPopWin.setFocusable(true);
            diffProgramPopWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //添加pop窗口关闭事件
            diffProgramPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    changeIcon();
                    //手机屏幕透明度变为1.0f
                    PopWindowUtils.darkenBackgroud(HealthManagement2Activity.this, 1.0f);
                }
            });
        }
        // Acts as a toggle: an open popup is dismissed, which also restores the arrow and
        // brightness through onDismiss.
        if (diffProgramPopWin.isShowing()) {
            diffProgramPopWin.dismiss();
        } else {
            // Drops below the title shifted 65 dp right; the screen is dimmed to 0.4 while open
            // and set back to 1.0 in onDismiss.
            diffProgramPopWin.showAsDropDown(tvTitle, DensityUtils.dip2px(HealthManagement2Activity.this, 65),
                    DensityUtils.dip2px(HealthManagement2Activity.this, 0));
            //手机屏幕透明度变为0.4
            PopWindowUtils.darkenBackgroud(HealthManagement2Activity.this, 0.4f);
        }
    }

    /**
     * Shared by the four menu items: it closes the popup first, which resets the arrow and
     * brightness, then shows the chosen list.
     */
    private View.OnClickListener PopWinChooseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            diffProgramPopWin.dismiss();
            switch (v.getId()) {
                case R.id.tv_new://新的方案
                    adapter.setDatas(newPlan);
                    break;
                case R.id.tv_patient://我的病人的方案
                    adapter.setDatas(patient);
                    break;
                case R.id.tv_resolved://已解决方案
                    adapter.setDatas(solve);
                    break;
                case R.id.tv_unresolved://未解决方案
                    adapter.setDatas(unResolved);
                    break;
            }
        }
    };

    private void changeIcon() {
        isShow = !isShow;
        if (isShow) {
            ivChange.setImageResource(R.mipmap.common_icon_up_s);
        } else {
            ivChange.setImageResource(R.mipmap.common_icon_down_n);
        }
    }

}
