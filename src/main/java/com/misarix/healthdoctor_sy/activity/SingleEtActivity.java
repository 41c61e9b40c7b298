/*
 * A one-field profile editor whose field key is chosen from the intent. FROM_WHERE equal to
 * INFO_GOOD_AT picks DOMAIN, and anything else picks DESCONTENT; the title follows the same
 * choice. The 保存 button trims the text, rejects an empty one unless mayBeEmpty allows it, and
 * passes it to save. save posts the key and text, then fetches the account again and stores it
 * before closing. getKey, getContent, mayBeEmpty and save are package-private hooks, and
 * TeamInfoEditActivity overrides getContent and save to return the text to its caller instead.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.TreeMap;

import retrofit2.Response;

/**
 * Edits one text of my profile: "from_where" infoGoodAt edits the domain, anything else the
 * self-introduction, starting from "content". 保存 sends it and reloads the account.
 */
public class SingleEtActivity extends BaseUiActivity {
    EditText etContent;

    @Override
    public void setTitle(TextView tvTitle) {
        // The title is derived through getKey, so it always matches the field that save will send.
        tvTitle.setText(Constant.DOMAIN.equals(getKey()) ? "擅长" : "个人简介");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, whitespace-only input counts as empty.
                String text = etContent.getText().toString().trim();
                // The empty check is asked of mayBeEmpty, so a subclass can allow clearing a field
                // without changing this handler.
                if (TextUtils.isEmpty(text) && !mayBeEmpty()) {
                    ToastUtils.Tip("内容不能为空");
                } else {
                    save(text);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_et);
        etContent = (EditText) findViewById(R.id.et_content);
        // The field starts from the "content" extra; if that extra is missing, the field starts
        // blank.
        etContent.setText(getContent());
    }

    String getKey() {
        // For example, with no FROM_WHERE extra the lookup gives null, equals returns false, and
        // the key is DESCONTENT.
        return Constant.INFO_GOOD_AT.equals(getIntent().getStringExtra(Constant.FROM_WHERE)) ? Constant.DOMAIN : Constant.DESCONTENT;
    }

    /**
     * Whether an empty text may be saved.
     */
    boolean mayBeEmpty() {
        // This returns false here, so this screen never sends an empty text.
        return false;
    }

    String getContent() {
        return getIntent().getStringExtra("content");
    }

    void save(String text) {
        // The map holds exactly one pair, whose key is the field name picked by getKey.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(getKey(), text);
        HttpHelper.getInstance().modifyUserInfo(params).enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                // The profile screen reads the stored account on resume, so it is reloaded first.
                HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
                    @Override
                    public void setData(Response<BaseResponse<Account>> data) {
                        // The screen closes only after both requests succeed. If the reload fails,
                        // the edit is already saved on the server but the screen stays open with a
                        // toast.
                        AccountManager.getInstance().saveAccount(data.body().getData());
                        ToastUtils.Tip("修改成功");
                        finish();
                    }

                    @Override
                    public void setErrorMessage(String message) {
                        ToastUtils.Tip(message);
                    }
                });
            }

            @Override
            public void setErrorMessage(String message) {
                // If the update itself fails, the message is shown and the text stays in the field
                // so it can be sent again.
                ToastUtils.Tip(message);
            }
        });
    }
}
