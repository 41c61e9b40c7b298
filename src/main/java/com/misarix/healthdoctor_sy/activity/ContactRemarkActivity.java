package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Edits the remark of a resident, or of a group when "ISGROUP" is set ("ID", "DEFAULT_REMARK").
 * A saved remark returns RESULT_OK.
 */
public class ContactRemarkActivity extends BaseUiActivity {
    EditText etRemark;
    long id;
    boolean isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_remark);
        id = getIntent().getLongExtra("ID", 0);
        isGroup = getIntent().getBooleanExtra("ISGROUP", false);
        etRemark = (EditText) findViewById(R.id.et_remark);
        etRemark.setText(getIntent().getStringExtra("DEFAULT_REMARK"));
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("备注");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(etRemark.getText().toString().trim());
            }
        });
    }

    void save(String remark) {
        HTCallback<Boolean> callback = new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    ToastUtils.Tip("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        };
        if (isGroup) {
            Map<String, String> map = new HashMap<>();
            map.put("groupId", id + "");
            map.put("remark", remark);
            HttpHelper.getInstance().updateGroup(map).enqueue(callback);
        } else {
            HttpHelper.getInstance().updateRemark(id, remark).enqueue(callback);
        }
    }
}
