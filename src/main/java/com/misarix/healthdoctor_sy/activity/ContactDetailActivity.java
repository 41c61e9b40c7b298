/*
 * Takes the account id from the intent, loads the resident's detail and shows it. The six rows and
 * buttons share one click handler. That handler ignores taps until info has arrived, and then
 * opens the matching screen with extras built from id and info. The remark and tag screens are
 * opened for a result. When either returns RESULT_OK the detail is fetched again, and a tag change
 * also refreshes the residents list. tagText is static, so the application screen uses it to build
 * the same tag line.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.UserInfo;
import com.misarix.healthdoctor_sy.constant.Dictionary;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * A signed resident ("ID", account id): portrait, name, sex and age, phone, tags and remark, and
 * the ways on to the remark, the tags, the health file, the long prescriptions, a follow-up form
 * and the resident's chat.
 */
public class ContactDetailActivity extends BaseUiActivity implements View.OnClickListener {
    ImageView ivIcon;
    TextView tvName, tvInfo, tvPhone, tvTags, tvRemark;
    long id;
    /**
     * Null until the detail arrives; the rows do nothing before that.
     */
    UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvTags = (TextView) findViewById(R.id.tv_tags);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        // All six clickable views go to onClick, which tells them apart by id.
        for (int viewId : new int[]{R.id.ll_remark, R.id.ll_tag, R.id.ll_record, R.id.ll_prescription, R.id.ll_suifang, R.id.tv_chat}) {
            findViewById(viewId).setOnClickListener(this);
        }
        // A missing extra leaves id at 0, which is still sent to the server.
        id = getIntent().getLongExtra("ID", 0);
        getData();
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("居民详情");
    }

    /**
     * Called from onCreate and again after each successful remark or tag edit, so the views always
     * show the server's latest copy.
     */
    void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", id + "");
        HttpHelper.getInstance().getUserInfo(map).enqueue(new HTCallback<UserInfo>() {
            @Override
            public void setData(Response<BaseResponse<UserInfo>> response) {
                info = response.body().getData();
                ImageUtils.getInstance().loadPortraitRound(ContactDetailActivity.this, info.getHeadImg(), ivIcon);
                tvName.setText(info.getUserName());
                // Sex and age share one line, two spaces apart, e.g. a sex value followed by "
                // 45岁".
                tvInfo.setText(info.getSex() + "  " + info.getAge() + "岁");
                tvPhone.setText("电话：" + info.getPhoneNumber());
                tvTags.setText(tagText(info.getTags()));
                tvRemark.setText(info.getRemark());
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    /**
     * The names of a resident's tags, two spaces apart.
     */
    static String tagText(List<String> tagIds) {
        // Example: for ids ["3", "x"], where "3" maps to a name N and "x" has no entry, the
        // builder holds "N  " and the result is "N".
        StringBuilder tags = new StringBuilder();
        // A null list and an empty list both give "".
        if (tagIds != null) {
            for (String tag : tagIds) {
                // "A" and "B" name the whole group ("全部"), not a tag of the resident.
                if (Dictionary.queryTagById(tag) != null && !"全部".equals(Dictionary.queryTagById(tag))) {
                    tags.append(Dictionary.queryTagById(tag)).append("  ");
                }
            }
        }
        // trim drops the two spaces left after the last name.
        return tags.toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Every row needs info for its extras, so taps before the detail loads do nothing.
        if (info == null) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_remark:
                intent = new Intent(this, ContactRemarkActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("ISGROUP", false);
                intent.putExtra("DEFAULT_REMARK", info.getRemark());
                startActivityForResult(intent, Constants.REMARK_REQUEST);
                break;
            case R.id.ll_tag:
                intent = new Intent(this, UserTagChoose2Actvity.class);
                // The key is passed as spelled here, and the tag screen must read the same
                // spelling.
                intent.putExtra("acconutId", id);
                intent.putExtra("sex", info.getSex());
                intent.putExtra("age", info.getAge() + "");
                // putStringArrayListExtra needs an ArrayList, so the tags are copied into one, and
                // a null list is sent as an empty one.
                intent.putStringArrayListExtra("tags", info.getTags() == null ? new ArrayList<String>() : new ArrayList<>(info.getTags()));
                startActivityForResult(intent, Constants.TAGS_REQUEST);
                break;
            case R.id.ll_record:
                intent = new Intent(this, RecordActivity.class);
                // Unlike the remark screen, the record and prescription screens get the id as a
                // String.
                intent.putExtra("ID", String.valueOf(id));
                startActivity(intent);
                break;
            case R.id.ll_prescription:
                intent = new Intent(this, PrescriptionListActivity.class);
                intent.putExtra("ID", String.valueOf(id));
                intent.putExtra("TEAM_ID", String.valueOf(info.getTeamId()));
                startActivity(intent);
                break;
            case R.id.ll_suifang:
                intent = new Intent(this, SuifangWebViewActivity.class);
                intent.putExtra("TYPE", 1);
                // The cast keeps only the low 32 bits, so the account id must fit in an int to
                // arrive unchanged.
                intent.putExtra("ACCOUNT_ID", (int) id);
                intent.putExtra("DATA", info.getGroupId());
                startActivity(intent);
                break;
            case R.id.tv_chat:
                intent = new Intent(this, ChatActivity.class);
                // The chat opens by the resident's group id, not by the account id.
                intent.putExtra("ID", info.getGroupId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from either screen reloads the detail; cancelled edits change nothing.
        if (resultCode == RESULT_OK) {
            getData();
            // The residents list filters on the stored tags, so it is fetched again.
            if (requestCode == Constants.TAGS_REQUEST) {
                ContactManager.getInstance().refreshContact();
            }
        }
    }
}
