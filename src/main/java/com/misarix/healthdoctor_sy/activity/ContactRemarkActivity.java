/*
 * Supplies SingleEtActivity with the starting remark and allows an empty value, so a remark can be
 * cleared. The save goes to one of two endpoints, chosen by "ISGROUP", and both share one
 * callback. Only a true result shows the toast, sets RESULT_OK and closes the screen; a false one
 * leaves it open.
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
 * Edits the remark of a resident, or of a group when "ISGROUP" is set ("ID", "DEFAULT_REMARK").
 * A saved remark, which may be empty, returns RESULT_OK.
 */
public class ContactRemarkActivity extends SingleEtActivity {

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("备注");
    }

    @Override
    String getContent() {
        return getIntent().getStringExtra("DEFAULT_REMARK");
    }

    @Override
    boolean mayBeEmpty() {
        return true;
    }

    @Override
    void save(String remark) {
        // A missing ID becomes 0 and is sent as such.
        long id = getIntent().getLongExtra("ID", 0);
        HTCallback<Boolean> callback = new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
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
        if (getIntent().getBooleanExtra("ISGROUP", false)) {
            Map<String, String> map = new HashMap<>();
            // The group endpoint takes a string map, so the id is sent as text and the field is
            // named "remark".
            map.put("groupId", id + "");
            map.put("remark", remark);
            HttpHelper.getInstance().updateGroup(map).enqueue(callback);
        } else {
            HttpHelper.getInstance().updateRemark(id, remark).enqueue(callback);
        }
    }
}
