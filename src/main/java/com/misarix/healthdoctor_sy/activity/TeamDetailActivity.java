/*
 * Shows one doctor team's details and lets the current doctor act on it: edit its info, invite
 * members, join, cancel a pending application, accept or reject an invitation, or leave. onCreate
 * reads the intent flags and calls initData. initData fetches either an application record or a
 * regular team, stores it in the shared detail field, and then fills the screen through initView,
 * initDoctors and initTags. Edits, membership changes and answers go out through HttpHelper
 * callbacks; when the server returns true, most of them call initData again so the screen redraws
 * from fresh data. Child screens are started for result with request codes 0, 1 and 3, and
 * onActivityResult routes each back to a reload, editDoctor or editInfo.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DoctorDetailTagAdapter;
import com.misarix.healthdoctor_sy.adapter.TeamDoctorIconAdapter;
import com.misarix.healthdoctor_sy.bean.ApplyTeamDetail;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.TeamDetail;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Views come from activity_team_detail through ButterKnife in onCreate; initView switches the
 * bottom bars llBottom1, llBottom2 and llBottom3 according to the team's state.
 */
public class TeamDetailActivity extends BaseUiActivity {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.gv_tag)
    CustomGridView gvTag;
    @BindView(R.id.gv_doctor)
    CustomGridView gvDoctor;
    /**
     * Team or application id from the ID extra, 0 if absent; every request made by this screen is
     * keyed by it.
     */
    int teamId;
    /**
     * Current team model, null until the first load returns; each reload replaces it, and the init
     * methods, isLeader and the edit button all read it.
     */
    TeamDetail detail;
    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.cv_1)
    CustomHorizonView cv1;
    @BindView(R.id.cv_2)
    CustomHorizonView cv2;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * The sign button's label doubles as its state: initView sets this text when an application is
     * pending, and onViewClicked compares against it to choose cancel over join.
     */
    String textSignCancel="取消申请";
    /**
     * True while the screen shows a team application rather than a live team; it picks the
     * endpoints in initData, editInfo and editDoctor, and initView clears it once the application
     * is approved.
     */
    boolean isApply = false;
    /**
     * From ISCANEDIT; when false the edit action is hidden, and the flag is also passed to the
     * member grid adapter and gates the no-doctor warning.
     */
    boolean isCanEdit = false;
    /**
     * Does nothing here; the title text comes from the loaded team name, which initView writes
     * into mTitleTx.
     */
    @Override
    public void setTitle(TextView tx) {

    }

    @Override
    public void setTvRight(TextView tx) {
        super.setTvRight(tx);
        tx.setText("编辑");
        // Tapping before the first load finishes does nothing because detail is still null;
        // otherwise the current name, description and domain prefill the editor, whose result
        // returns under request code 3 to editInfo.
        tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                Intent intent = new Intent(TeamDetailActivity.this, EditTeamInfoActivity.class);
                intent.putExtra("NAME", detail.getName());
                intent.putExtra("DESC", detail.getDesc());
                intent.putExtra("DOMAIN", detail.getDomain());
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // myId must be set before initData(), because isLeader() compares members against it
        // once the data arrives.
        myId = AccountManager.getInstance().getAccount().getId();
        // ISAPPLY selects the application endpoints; ID and APPLYID default to 0 when missing.
        isApply = getIntent().getBooleanExtra("ISAPPLY", false);
        isCanEdit = getIntent().getBooleanExtra("ISCANEDIT", false);
        teamId = getIntent().getIntExtra("ID", 0);
        applyId = getIntent().getIntExtra("APPLYID", 0);
        // Without the ISCANEDIT flag the right-hand edit action is hidden.
        if (!isCanEdit) {
            mTitleRight.setVisibility(View.GONE);
        }
        initData();

    }

    void initData() {
        // Both branches end by setting detail and running initView, initDoctors and initTags in
        // that order; the application branch does this through transApplyToNoraml. A failed
        // request only shows the message and leaves the previous data on screen.
        if (isApply) {
            HttpHelper.getInstance().getCreateTeamInfo(teamId).enqueue(new HTCallback<ApplyTeamDetail>() {
                @Override
                public void setData(Response<BaseResponse<ApplyTeamDetail>> response) {
                    transApplyToNoraml(response.body().getData());
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                }
            });
        } else {
            HttpHelper.getInstance().getTeamInfo(teamId).enqueue(new HTCallback<TeamDetail>() {
                @Override
                public void setData(Response<BaseResponse<TeamDetail>> response) {
                    detail = response.body().getData();
                    initView();
                    initDoctors();
                    initTags();
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                }
            });
        }
    }

    /**
     * Maps an application record onto a TeamDetail so the same init methods can draw it. Only
     * description, domain, name, status and members are copied. Members are copied only when the
     * list is non-empty; otherwise setDoctorList is never called.
     */
    void transApplyToNoraml(ApplyTeamDetail data) {
        detail = new TeamDetail();
        detail.setDesc(data.getDesc());
        if (data.getDoctorList() != null && data.getDoctorList().size() > 0) {
            List<TeamDetail.TeamDoctor> doctorList = new ArrayList<>();
            for (ApplyTeamDetail.DoctorList item : data.getDoctorList()) {
                TeamDetail.TeamDoctor teamDoctor = new TeamDetail.TeamDoctor();
                teamDoctor.setId(item.getDoctorId());
                teamDoctor.setHeadImg(item.getDoctorImg());
                teamDoctor.setHospitalProName(item.getHospitalProName());
                teamDoctor.setName(item.getDoctorName());
                doctorList.add(teamDoctor);
            }
            detail.setDoctorList(doctorList);
        }
        detail.setDomain(data.getDomain());
        detail.setName(data.getName());
        detail.setStatus(data.getStatus());
        initView();
        initDoctors();
        initTags();
    }

    /**
     * Fills the text fields, then picks the banner or bottom bar by mode, and finally draws the
     * satisfaction figures.
     */
    void initView() {
        tvSkill.setText(detail.getDomain());
        tvInfo.setText(detail.getDesc());
        mTitleTx.setText(detail.getName());
        if (isApply) {
            //1审核中 2审核通过 3未通过
            switch (detail.getStatus()) {
                case 1:
                    isApply = true;
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText("团队资料审核中");
                    break;
                case 2:
                    isApply = false;
                    tvTop.setVisibility(View.GONE);
                    break;
                case 3:
                    isApply = true;
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText("团队资料审核未通过，请重新编辑");
                    break;
            }
        } else {
            tvTop.setVisibility(View.GONE);
            // State picks the bottom bar. An unjoined team with a pending invitation (inviteStatus
            // 1) shows the accept/reject bar. An unjoined team without one shows the sign button
            // with the join label. A pending application shows the sign button with the cancel
            // label. A signed member sees neither bar.
            switch (detail.getState()) {
                case 0://未加入
                    if (detail.getInviteStatus() == 1) {//邀请过
                        llBottom2.setVisibility(View.VISIBLE);
                        llBottom1.setVisibility(View.GONE);
                    } else {
                        llBottom2.setVisibility(View.GONE);
                        llBottom1.setVisibility(View.VISIBLE);
                    }
                    tvSign.setText("立即签约");
                    break;
                case 1://已申请
                    llBottom2.setVisibility(View.GONE);
                    llBottom1.setVisibility(View.VISIBLE);
                    tvSign.setText(textSignCancel);
                    break;
                case 2://已签约
                    llBottom2.setVisibility(View.GONE);
                    llBottom1.setVisibility(View.GONE);

                    // isLeader() is true when the current user is the team leader, so the
                    // sign-out bar is shown to every member except the leader.
                    llBottom3.setVisibility(isLeader() ? View.GONE : View.VISIBLE);//是否是队长
                    break;
            }
        }
        // One number is scaled three ways: for a satisfaction of 80 the star bar gets 4.0 and the
        // score text reads 8.0, while the percentage label and the horizontal bar show the value
        // itself, with the bar truncated to an int.
        starBar.setStarMark(detail.getSatisfaction() / 20f);
        tvStar.setText(detail.getSatisfaction() / 10f + "");
        tvNum1.setText(detail.getSatisfaction() + "%");
        cv1.setCurrentNum((int) detail.getSatisfaction());

        tvNum2.setText(detail.getUnsatisfaction() + "%");
        cv2.setCurrentNum((int) detail.getUnsatisfaction());
    }

    // 自己是否是队长
    boolean isLeader() {
        // Scans every member and is true only when one entry both has the leader flag 1 and
        // matches the current user's id; in this screen it is called only from the signed-member
        // branch of initView.
        boolean isHere = false;
        for (TeamDetail.TeamDoctor teamDoctor : detail.getDoctorList()) {
            if (teamDoctor.getIsLeader() == 1 && teamDoctor.getId() == myId) {
                isHere = true;
            }
        }
        return isHere;
    }

    void initTags() {
        // A new adapter replaces the previous one on every load; tags are handed to it only when
        // the list is non-null.
        DoctorDetailTagAdapter tagAdapter = new DoctorDetailTagAdapter(this);
        gvTag.setAdapter(tagAdapter);
        if (detail.getTagList() != null) {
            tagAdapter.setData(detail.getTagList());
        }
    }

    /**
     * Kept as a field because the item click handler sends the adapter's current list to the
     * invite screen.
     */
    TeamDoctorIconAdapter doctorIconAdapter;
    /**
     * The logged-in account's id, compared against member ids in isLeader.
     */
    int myId;

    void initDoctors() {
        // Rebuilt on every load; the adapter receives the edit flag at construction.
        doctorIconAdapter = new TeamDoctorIconAdapter(this, isCanEdit);
        gvDoctor.setAdapter(doctorIconAdapter);
        gvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An item id of 0 is treated as the add tile and opens the invite screen with the
                // current member list; its result comes back under request code 1 to editDoctor.
                // Any other id is sent, as a long, to the doctor detail screen, and a RESULT_OK
                // from that screen under request code 0 reloads the team.
                if (id == 0) {
                    //加号
                    Intent intent = new Intent(TeamDetailActivity.this, InvaiteDoctorActivity.class);
                    // True for a live team and false while the team is still an application.
                    intent.putExtra("ISNOTREMOVE", !isApply);
                    intent.putExtra("INVAITE_LIST", (Serializable) doctorIconAdapter.getData());
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(TeamDetailActivity.this, DoctorDetailActivity.class);
                    intent.putExtra("ID", id);
                    intent.putExtra("TEAM_ID", teamId);
                    startActivityForResult(intent, 0);
                }
            }
        });
        if (detail.getDoctorList() != null) {
            doctorIconAdapter.setData(transToInvaiteList(detail.getDoctorList()));
            if (isCanEdit) {
                //在编辑状态下，团队中没有医生或医师时显示提示
                boolean noDoctor = true;
                for (TeamDetail.TeamDoctor item : detail.getDoctorList()) {
                    if (item.getHospitalProName().contains("医生") ||
                            item.getHospitalProName().contains("医师")
                            ) {
                        noDoctor = false;
                    }
                }

                llError.setVisibility(noDoctor ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * The member tiles of the grid. Name fills both the username and the doctor name fields.
     */
    List<TeamDoctorIcon> transToInvaiteList(List<TeamDetail.TeamDoctor> doctors) {
        List<TeamDoctorIcon> icons = new ArrayList<>();
        // Order is kept, so the grid lists members in the order of the input list.
        for (TeamDetail.TeamDoctor teamDoctor : doctors) {
            TeamDoctorIcon doctorIcon = new TeamDoctorIcon();
            doctorIcon.setDoctorId(teamDoctor.getId());
            doctorIcon.setDoctorImg(teamDoctor.getHeadImg());
            doctorIcon.setHospitalProName(teamDoctor.getHospitalProName());
            doctorIcon.setUsername(teamDoctor.getName());
            doctorIcon.setDoctorName(teamDoctor.getName());
            icons.add(doctorIcon);
        }
        return icons;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 0 is the doctor detail screen, 1 the invite screen, 3 the info editor;
        // other codes are ignored.
        if (requestCode == 0) {//医生详情回来
            switch (resultCode) {
                case RESULT_OK:
                    initData();
                    break;
            }
        } else if (requestCode == 1) {
            // The returned member list replaces the team's membership through editDoctor; a
            // cancelled result or one without the list changes nothing.
            if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("INVAITE_LIST") != null) {
                editDoctor((List<TeamDoctorIcon>) data.getSerializableExtra("INVAITE_LIST"));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                editInfo(data.getStringExtra("NAME"), data.getStringExtra("DESC"), data.getStringExtra("DOMAIN"));
            }
        }

    }

    /**
     * Sends name, desc and domain as one map; the two branches differ only in the endpoint, which
     * isApply picks. A true result shows a toast and reloads, a false result only hides the
     * loading view, and a failure shows the server message.
     */
    void editInfo(String name, String desc, String domain) {
        if (isApply) {
            LoadingView.show(this);
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("desc", desc);
            map.put("domain", domain);
            HttpHelper.getInstance().updateApplyTeam(teamId, map).enqueue(new HTCallback<Boolean>() {
                @Override
                public void setData(Response<BaseResponse<Boolean>> response) {
                    if (response.body().getData()) {
                        ToastUtils.Tip("更新成功");
                        initData();
                    }
                    LoadingView.hide();
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                    LoadingView.hide();
                }
            });
        } else {
            LoadingView.show(this);
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("desc", desc);
            map.put("domain", domain);
            HttpHelper.getInstance().updateTeamInfo(teamId, map).enqueue(new HTCallback<Boolean>() {
                @Override
                public void setData(Response<BaseResponse<Boolean>> response) {
                    if (response.body().getData()) {
                        ToastUtils.Tip("更新成功");
                        initData();
                    }
                    LoadingView.hide();
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                    LoadingView.hide();
                }
            });
        }
    }

    void editDoctor(List<TeamDoctorIcon> list) {
        // Builds a comma list by appending each id with a trailing comma and cutting the last
        // character: ids 3 and 7 give 3,7, and a null or empty list sends an empty string.
        String s = "";
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (TeamDoctorIcon item : list) {
                sb.append(item.getDoctorId() + ",");
            }
            s = sb.substring(0, sb.length() - 1);
        }
        // Applications send the list as the member field of the application update; live teams use
        // the member endpoint and show a toast on success.
        if (isApply) {
            LoadingView.show(this);
            Map<String, String> map = new HashMap<>();
            map.put("member", s);
            HttpHelper.getInstance().updateApplyTeam(teamId, map).enqueue(new HTCallback<Boolean>() {
                @Override
                public void setData(Response<BaseResponse<Boolean>> response) {
                    if (response.body().getData()) {
                        initData();
                    }
                    LoadingView.hide();
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                    LoadingView.hide();
                }
            });
        } else {
            LoadingView.show(this);
            HttpHelper.getInstance().updateTeamMember(s, teamId).enqueue(new HTCallback<Boolean>() {
                @Override
                public void setData(Response<BaseResponse<Boolean>> response) {
                    if (response.body().getData()) {
                        ToastUtils.Tip("邀请成功");
                        initData();
                    }
                    LoadingView.hide();
                }

                @Override
                public void setErrorMessage(String message) {
                    ToastUtils.Tip(message);
                    LoadingView.hide();
                }
            });
        }
    }

    @OnClick({R.id.tv_accept, R.id.tv_reject,R.id.tv_sign,R.id.tv_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accept:
                acceptORreject(true);
                break;
            case R.id.tv_reject:
                acceptORreject(false);
                break;
            case R.id.tv_sign://立即签约
                // The button's current label decides the action, so the choice follows whatever
                // state initView last drew.
                if(tvSign.getText().toString().equals(textSignCancel)){
                    showCancelDialog();
                }else {
                    join();
                }
                break;
            case R.id.tv_sign_out:
                showSignOutDialog();
                break;
        }
    }

    /**
     * Reloads after any server answer, true or false, so the sign button follows the recorded
     * state; only a true answer shows the toast.
     */
    void join() {
        LoadingView.show(this);
        HttpHelper.getInstance().joinTeam(teamId).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    ToastUtils.Tip("申请成功");
                }
                LoadingView.hide();
                initData();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                LoadingView.hide();
            }
        });
    }

    /**
     * Confirming cancels the pending application without a loading view; a true answer reloads so
     * the sign button is redrawn from the new state.
     */
    void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否取消该对该团队的申请？(一天内多次取消申请，将被限制申请团队，请慎重决定)");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpHelper.getInstance().cancleApply(teamId).enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        if (response.body().getData()) {
                            initData();
                            ToastUtils.Tip("取消申请成功");
                        }
                    }

                    @Override
                    public void setErrorMessage(String message) {
                        ToastUtils.Tip(message);
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * On a true answer it posts a TypeNum event on the default EventBus, then closes this screen
     * instead of reloading; a false answer does nothing.
     */
    void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否退出该团队？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpHelper.getInstance().signOutTeam(teamId).enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        if (response.body().getData()) {
                            ToastUtils.Tip("退出团队成功");
                            EventBus.getDefault().post(new TypeNum());
                            finish();
                        }
                    }

                    @Override
                    public void setErrorMessage(String message) {
                        ToastUtils.Tip(message);
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Filled from the APPLYID extra in onCreate.
     */
    int applyId = 0;

    /**
     * Answers a pending invitation with code 2 to accept or 4 to reject; a true answer reloads so
     * the bottom bar reflects the new state, and the loading view hides in every outcome.
     */
    void acceptORreject(boolean isJoin) {
        LoadingView.show(this);
        HttpHelper.getInstance().answerTeamInvite(teamId, isJoin ? 2 : 4).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    initData();
                    ToastUtils.Tip("操作成功");
                }
                LoadingView.hide();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                LoadingView.hide();
            }
        });
    }
}
