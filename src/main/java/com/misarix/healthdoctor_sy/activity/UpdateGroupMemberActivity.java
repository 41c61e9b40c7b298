/*
 * On create, splits the stored residents by isOnGroup: adding lists those not yet in the group,
 * and removing lists those already in it. contacts and the displayed names are filled in the same
 * order, so list position i always refers to contacts.get(i). 确定 joins the ids of the checked rows
 * with commas and calls the add or the delete endpoint. When the server answers true, the stored
 * membership is refreshed, RESULT_OK is set and the screen closes.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adds residents to group "ID" ("METHOD" true: my residents not in it yet) or removes members
 * (false: the residents in it). The picked ones are sent, the stored members refreshed, and
 * RESULT_OK returned.
 */
public class UpdateGroupMemberActivity extends BaseUiActivity {
    /**
     * This is 0 when the caller passes no "ID".
     */
    long groupId;
    /**
     * With no "METHOD" extra the screen adds members.
     */
    boolean isAdd;
    ListView lv;
    List<ContactData> contacts = new ArrayList<>();

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText(getIntent().getBooleanExtra("METHOD", true) ? "添加成员" : "删除成员");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        tvRight.setText("确定");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_health_info);
        groupId = getIntent().getLongExtra("ID", 0);
        isAdd = getIntent().getBooleanExtra("METHOD", true);
        // Pull-to-refresh is disabled because the list is built once from local data.
        findViewById(R.id.sw).setEnabled(false);
        List<String> names = new ArrayList<>();
        for (ContactData data : ContactManager.getInstance().getUserList()) {
            // For example, when adding (isAdd true), only residents for whom isOnGroup returns
            // false are kept.
            if (ContactManager.getInstance().isOnGroup(data, groupId) != isAdd) {
                contacts.add(data);
                names.add(data.getName());
            }
        }
        lv = (ListView) findViewById(R.id.lv_info);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        ((TextView) findViewById(R.id.tv_empty)).setText(isAdd ? "没有可添加的居民" : "群里还没有成员");
        // The empty view appears when no resident qualifies, with text that depends on the mode.
        findViewById(R.id.rl_empty).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void submit() {
        // Residents are added by account id and removed by their membership id, joined by commas.
        StringBuffer sb = new StringBuffer();
        // Checked positions line up with contacts indexes because the adapter was built from names
        // in the same order.
        SparseBooleanArray checked = lv.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            // A row that was never touched reads as false, the same as an unchecked one.
            if (checked.get(i)) {
                sb.append(isAdd ? contacts.get(i).getId()
                        : ContactManager.getInstance().getGroupMember(contacts.get(i), groupId).getMenberId()).append(",");
            }
        }
        // With nothing checked, only a toast is shown and no request is sent.
        if (sb.length() == 0) {
            ToastUtils.Tip("请选择居民");
            return;
        }
        // The trailing comma is dropped; for example, "12,34," becomes "12,34".
        String ids = sb.substring(0, sb.length() - 1);
        Call<BaseResponse<Boolean>> call = isAdd ? HttpHelper.getInstance().addGroupMember(groupId, ids)
                : HttpHelper.getInstance().deleteGroupMember(groupId, ids);
        call.enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                // If the server answers false, the screen stays open and no message is shown.
                if (response.body().getData()) {
                    // The stored membership is refreshed before RESULT_OK, so the caller sees the
                    // new members when it resumes.
                    ContactManager.getInstance().refreshGroupMember(groupId);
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
