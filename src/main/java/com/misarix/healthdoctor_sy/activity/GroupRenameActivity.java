/*
 * Supplies SingleEtActivity with the current name and saves by sending groupId and name to
 * updateGroup. ContactRemarkActivity uses the same endpoint for group remarks, under a "remark"
 * key. A true result toasts, sets RESULT_OK and closes the screen; a false one keeps it open.
 */
package com.misarix.healthdoctor_sy.activity;

import android.widget.TextView;

import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Renames the group "ID", starting from its current name "DEFAULT_REMARK".
 */
public class GroupRenameActivity extends SingleEtActivity {

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("群名称");
    }

    @Override
    String getContent() {
        return getIntent().getStringExtra("DEFAULT_REMARK");
    }

    @Override
    void save(String text) {
        Map<String, String> map = new HashMap<>();
        // A missing ID is sent as "0".
        map.put("groupId", "" + getIntent().getLongExtra("ID", 0));
        map.put("name", text);
        HttpHelper.getInstance().updateGroup(map).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    ToastUtils.Tip("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }
}
