package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.widget.TextView;

/**
 * Edits a team's domain ("ISGOODAT") or introduction, starting from "DEFAULT_REMARK", and hands the
 * text back under the same key.
 */
public class TeamInfoEditActivity extends SingleEtActivity {

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText(getIntent().getBooleanExtra("ISGOODAT", false) ? "团队擅长领域" : "团队介绍");
    }

    @Override
    String getContent() {
        return getIntent().getStringExtra("DEFAULT_REMARK");
    }

    @Override
    void save(String text) {
        Intent intent = new Intent();
        intent.putExtra("DEFAULT_REMARK", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
