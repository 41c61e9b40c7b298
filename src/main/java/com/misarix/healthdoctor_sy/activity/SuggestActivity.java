/*
 * Feedback form that shows a live character count for the text box and submits the text once it
 * has at least 15 characters. The count and cursor are set once in onCreate and again on every
 * text change. The commit button checks the length, sends a SuggestRequest, and on success thanks
 * the user and closes the screen.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.request.SuggestRequest;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

public class SuggestActivity extends BaseUiActivity {
    @BindView(R.id.tv_suggest)
    EditText tvSuggest;
    @BindView(R.id.tv_number_of_words)
    TextView tvNumberOfWords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);

        initTvNumberOfWords();
    }

    private void initTvNumberOfWords() {

        // Puts the cursor after any existing text and shows its length before the watcher is
        // attached.
        tvSuggest.setSelection(tvSuggest.getText().length());
        tvNumberOfWords.setText("" + tvSuggest.getText().length());

        tvSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 显示已输入字数
                tvNumberOfWords.setText("" + tvSuggest.getText().length());
                // Moving the selection to the end after each change keeps the cursor there, so
                // typing in the middle of the text sends the cursor to the end.
                tvSuggest.setSelection(tvSuggest.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("意见反馈");
    }


    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Empty input or fewer than 15 characters is rejected with a toast: 14 characters fails,
        // 15 passes.
        if (TextUtils.isEmpty(tvSuggest.getText()) || tvSuggest.getText().length() < 15) {
            ToastUtils.Tip("意见这么少那就是没意见嘛");
        } else {
            suggestSubmit();
        }

    }

    private void suggestSubmit() {
        // The request carries the fixed values "ANDROIDAPP", "1" and an empty string along with
        // the typed text. The callback is untyped and never reads the response body.
        HttpHelper.getInstance().suggestCommit(new SuggestRequest("ANDROIDAPP", "1", "", tvSuggest.getText().toString())).enqueue(new HTCallback() {
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }

            @Override
            public void setData(Response response) {
                // Only a successful response thanks the user and finishes the screen; on an error
                // the text stays in place so it can be sent again.
                ToastUtils.Tip("有了您宝贵的意见,相信我们会走的更远");
                finish();
            }
        });
    }
}
