/*
 * Shows one doctor's profile from the server and offers team actions on that doctor: accept or
 * reject a join request, hand over team leadership, or remove the doctor from the team. onCreate
 * reads the doctor id, the team id and two mode flags from the intent, sets the first visibility
 * of the two button bars, and starts the profile request. That response stores doctorInfo and then
 * drives initView and initTags. Each team action is its own request. On success it shows a toast,
 * sets RESULT_OK and closes the screen, so the caller can react to the change.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DoctorDetailTagAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DoctorInfo;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 类描述：医生详情
 */
public class DoctorDetailActivity extends BaseNetActivity {
    @BindView(R.id.iv_back)
     ImageView ivBack;//图片

    @BindView(R.id.tv_name)
     TextView tvName;//姓名
    @BindView(R.id.iv_sex)
     ImageView ivSex;//性别
    @BindView(R.id.iv_icon)
     ImageView ivIcon;
    @BindView(R.id.tv_section)
     TextView tvSection;//科室
    @BindView(R.id.tv_num)
     TextView tvNum;
    @BindView(R.id.gv_tag)
     CustomGridView gvTag;
    @BindView(R.id.tv_info)
     TextView tvInfo;
    @BindView(R.id.tv_skill)
     TextView tvSkill;
    @BindView(R.id.tv_unsign)
    TextView tvUnsign;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;

    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.cv_1)
    CustomHorizonView cv1;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.cv_2)
    CustomHorizonView cv2;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_star)
    TextView tvStar;

    /**
     * Taken from the "ID" extra, and 0 when that extra is absent.
     */
    long doctorId;
    /**
     * Null until the profile response arrives; initView and initTags read it only after it is set
     * there.
     */
    DoctorInfo doctorInfo;

    /**
     * True when the screen is opened for a join request. It shows the accept/reject bar llBottom
     * and keeps the member bar llBottom1 hidden.
     */
    boolean isApply;
    /**
     * When true, initView hides both button bars after the profile loads, whatever the other flags
     * say.
     */
    boolean justInvite;
    int teamId;

    int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        doctorId = getIntent().getLongExtra("ID", 0);
        isApply = getIntent().getBooleanExtra("APPLYID", false);
        teamId = getIntent().getIntExtra("TEAM_ID", 0);
        justInvite = getIntent().getBooleanExtra("JUSTINVITE", false);
        // llBottom1 is hidden here only in apply mode. Otherwise it keeps its layout visibility
        // until initView decides from the permission flag.
        if(isApply){
            llBottom.setVisibility(View.VISIBLE);
            llBottom1.setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.GONE);
        }

        initData();
        ivBack.setFocusable(true);
        ivBack.setFocusableInTouchMode(true);
        ivBack.requestFocus();
    }

    @Override
    public void refresh() {
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_accept, R.id.tv_reject, R.id.tv_transfer,R.id.tv_unsign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_accept:
                // The status values 2 (accept) and 4 (reject) are passed unchanged to
                // answerJoinTeam.
                answerJoinTeam(2);
                break;
            case R.id.tv_reject:
                answerJoinTeam(4);
                break;
            case R.id.tv_transfer:
                // Transfer and removal both ask for confirmation first. Only the positive button
                // sends the request; the negative one just closes the dialog.
                AlertDialog.Builder transferDialog = new AlertDialog.Builder(this);
                transferDialog.setMessage("您是否要把团队长交给当前医生");
                transferDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      transfer();
                        dialog.dismiss();
                    }
                });
                transferDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                transferDialog.create().show();
                break;
            case R.id.tv_unsign:
                AlertDialog.Builder removeDialog = new AlertDialog.Builder(this);
                removeDialog.setMessage("您是否要从团队移除当前医生");
                removeDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        kick();
                        dialog.dismiss();
                    }
                });
                removeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                removeDialog.create().show();
                break;
        }

    }

    /**
     * The screen closes only when the server's data is true. A false result leaves it open with no
     * message, and an error shows its message as a toast.
     */
    void answerJoinTeam(int status) {
        HttpHelper.getInstance().answerJoinTeam(teamId, doctorId, status).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    ToastUtils.Tip("处理成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    /**
     * The callback has no type argument, so any successful response counts as a removal and its
     * body is not read.
     */
    void kick(){
        HttpHelper.getInstance().teamKick(teamId,doctorId).enqueue(new HTCallback() {
            @Override
            public void setErrorMessage(String msg) {
               ToastUtils.Tip(msg);
            }

            @Override
            public void setData(Response response) {
                ToastUtils.Tip("从团队移除成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The long id is narrowed to int for this request. On success a TypeNum event goes to the
     * default EventBus before the screen closes, so subscribers elsewhere can update.
     */
    void transfer(){
        HttpHelper.getInstance().transferTeamLeader(teamId,(int)doctorId).enqueue(new HTCallback() {
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }

            @Override
            public void setData(Response response) {
                ToastUtils.Tip("团队长交换完成");
                EventBus.getDefault().post(new TypeNum());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    void initData() {
        HttpHelper.getInstance().getDoctorInfo((int) doctorId, teamId).enqueue(new HTCallback<DoctorInfo>() {
            @Override
            public void setData(Response<BaseResponse<DoctorInfo>> response) {
                doctorInfo = response.body().getData();
                initView();
                initTags();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    void initView() {
        tvName.setText(doctorInfo.getName());
        ImageUtils.getInstance().loadCicle(this, doctorInfo.getHeadImg(), ivIcon);
        tvSection.setText(doctorInfo.getHospitalName() + " " + doctorInfo.getDept() + " " +doctorInfo.getProf());
        tvSkill.setText(doctorInfo.getDomain());
        tvInfo.setText(doctorInfo.getDescontent());
        // The female icon is shown only for exactly "女"; null, empty or any other value shows the
        // male icon.
        if (!TextUtils.isEmpty(doctorInfo.getSex()) && doctorInfo.getSex().equals("女")) {
            ivSex.setImageResource(R.mipmap.female);
        } else {
            ivSex.setImageResource(R.mipmap.male);
        }
        // The member bar appears only when the permission flag is 1 and the screen is not in apply
        // mode. The justInvite check runs after it, so it overrides this.
        if (doctorInfo.getHasPermission()==1&&!isApply) {
            llBottom1.setVisibility(View.VISIBLE);
        }
        if(justInvite){
            llBottom1.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        // Satisfaction is shown in three scales: stars take it divided by 20, the score text
        // divided by 10, and the bar takes it cast to int. For example, 90 gives 4.5 stars, "9.0",
        // "90%" and a bar value of 90. Unsatisfaction feeds only the second bar.
        starBar.setStarMark(doctorInfo.getSatisfaction()/20f);
        tvStar.setText(""+(doctorInfo.getSatisfaction()/10f));
        tvNum1.setText(doctorInfo.getSatisfaction()+"%");
        cv1.setCurrentNum((int) doctorInfo.getSatisfaction());
        tvNum2.setText(doctorInfo.getUnsatisfaction()+"%");
        cv2.setCurrentNum((int) doctorInfo.getUnsatisfaction());

    }

    /**
     * A new adapter is attached on every load. When the tag list is null, nothing is set, so the
     * grid stays empty.
     */
    void initTags() {
        DoctorDetailTagAdapter adapter = new DoctorDetailTagAdapter(this);
        gvTag.setAdapter(adapter);
        if (doctorInfo.getTagList() != null) {
            adapter.setData(doctorInfo.getTagList());
        }
    }
}
