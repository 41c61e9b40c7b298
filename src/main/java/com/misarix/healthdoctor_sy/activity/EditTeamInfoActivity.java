/*
 * Lets the user edit a team's name, specialty and introduction, prefilled from the NAME, DOMAIN
 * and DESC extras of the launching intent, and hands the three values back under the same keys
 * with RESULT_OK. The name is typed here directly. The specialty and introduction are each edited
 * in TeamInfoEditActivity, launched with request codes 2 and 3, and read back from its
 * DEFAULT_REMARK result extra. A counter beside the name shows its length out of 15, and
 * submission is refused with a toast while any of the three values is empty.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

public class EditTeamInfoActivity extends BaseUiActivity {

    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_num)
    TextView tvNameNum;

    @Override
    public void setTitle(TextView title) {
        title.setText("团队详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_team);

        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; the listener and setText calls below need these fields to be non-null.
        ButterKnife.bind(this);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the length and does not limit it; for example, the text
                // "Team A" shows 6/15.
                tvNameNum.setText(s.toString().length() + "/15");
            }
        });

        Intent intent = getIntent();
        // Each extra is applied only when present, so a missing one leaves the text the layout
        // starts with.
        if (intent.getStringExtra("NAME") != null) {
            etName.setText(intent.getStringExtra("NAME"));
        }
        if (intent.getStringExtra("DOMAIN") != null) {
            tvGoodAt.setText(intent.getStringExtra("DOMAIN"));
        }
        if (intent.getStringExtra("DESC") != null) {
            tvInfo.setText(intent.getStringExtra("DESC"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries the specialty and 3 the introduction, matching the codes sent in
        // onViewClicked; a cancelled or empty result keeps the current text.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getStringExtra("DEFAULT_REMARK") != null) {
                        tvGoodAt.setText(data.getStringExtra("DEFAULT_REMARK"));
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getStringExtra("DEFAULT_REMARK") != null) {
                        tvInfo.setText(data.getStringExtra("DEFAULT_REMARK"));
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_good_at, R.id.tv_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_at:
                Intent goodAtIntent = new Intent(EditTeamInfoActivity.this, TeamInfoEditActivity.class);
                // ISGOODAT tells the editor which field it is editing, and DEFAULT_REMARK gives it
                // the current text to start from.
                goodAtIntent.putExtra("ISGOODAT", true);
                goodAtIntent.putExtra("DEFAULT_REMARK", tvGoodAt.getText().toString());
                startActivityForResult(goodAtIntent, 2);
                break;
            case R.id.tv_info:
                Intent infoIntent = new Intent(EditTeamInfoActivity.this, TeamInfoEditActivity.class);
                infoIntent.putExtra("ISGOODAT", false);
                infoIntent.putExtra("DEFAULT_REMARK", tvInfo.getText().toString());
                startActivityForResult(infoIntent, 3);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The checks run in the order name, specialty, introduction and stop at the first empty value,
     * so only one toast appears. Text made only of spaces passes, since nothing is trimmed.
     */
    void submit() {
        if (etName.getText().toString().equals("")) {
            ToastUtils.Tip("请输入一个团队名称");
        } else if (tvGoodAt.getText().toString().equals("")) {
            ToastUtils.Tip("请输入团队擅长领域");
        } else if (tvInfo.getText().toString().equals("")) {
            ToastUtils.Tip("请输入团队介绍");
        } else {
            // The result uses the same NAME, DESC and DOMAIN keys that onCreate reads, so the
            // values can be passed straight back in on the next launch.
            Intent intent = new Intent();
            intent.putExtra("NAME", etName.getText().toString());
            intent.putExtra("DESC", tvInfo.getText().toString());
            intent.putExtra("DOMAIN", tvGoodAt.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
