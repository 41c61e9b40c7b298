/*
 * Overrides the form's submit. If any of the three fields is empty, the parent's check runs.
 * Otherwise the doctor picker opens under request code 4. The picked list comes back in
 * onActivityResult, and create joins the doctor ids and sends name, introduction, domain and ids.
 * LoadingView stays up until either callback hides it. A true result sets RESULT_OK and closes; a
 * false one leaves the screen open.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * The team form of EditTeamInfoActivity for a new team: once name, domain and introduction are
 * filled in, the doctors to invite are picked on InvaiteDoctorActivity and the team is applied for.
 */
public class CreateTeamActivity extends EditTeamInfoActivity {

    @Override
    public void setTitle(TextView title) {
        title.setText("创建团队");
    }

    @Override
    void submit() {
        if (etName.getText().toString().equals("") || tvGoodAt.getText().toString().equals("")
                || tvInfo.getText().toString().equals("")) {
            // The form's own check names the first empty field.
            super.submit();
        } else {
            // Request code 4 is matched again in onActivityResult.
            startActivityForResult(new Intent(this, InvaiteDoctorActivity.class), 4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // Only an OK result carries "INVAITE_LIST"; a cancelled pick leaves the form as it
            // was.
            create((List<TeamDoctorIcon>) data.getSerializableExtra("INVAITE_LIST"));
        }
    }

    void create(List<TeamDoctorIcon> list) {
        // Doctor ids joined by commas, e.g. "12,7".
        StringBuffer sb = new StringBuffer();
        for (TeamDoctorIcon item : list) {
            sb.append(item.getDoctorId() + ",");
        }
        LoadingView.show(this);
        // The argument order is name, introduction (tvInfo), then domain (tvGoodAt).
        HttpHelper.getInstance().createTeam(etName.getText().toString(), tvInfo.getText().toString(),
                tvGoodAt.getText().toString(), sb.substring(0, sb.length() - 1)).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                LoadingView.hide();
                if (response.body().getData()) {
                    ToastUtils.Tip("创建成功，请等待审核");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                LoadingView.hide();
            }
        });
    }
}
