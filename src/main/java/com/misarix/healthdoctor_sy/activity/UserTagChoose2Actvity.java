/*
 * Shows a resident-tag picker and submits the chosen tags for one account. onCreate reads the
 * account id, sex and age from the launching intent, binds the views, fills a six-column grid with
 * header rows and tag rows, adds two legend columns, and then re-selects any tags passed in
 * through the intent. The adapter is the shared state: initRecycView must create it before
 * appearAgain or the Done handler use it. Pressing the right title button joins the selected tags
 * with commas and sends them through HttpHelper. On a true reply it returns RESULT_OK and closes.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.UserTagChooseAdapter2;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.UserTag;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UserTagChoose2Actvity extends BaseUiActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_note_left)
    LinearLayoutCompat llNoteLeft;
    @BindView(R.id.ll_note_right)
    LinearLayoutCompat llNoteRight;
    /**
     * Account id from the intent extra of the same name; it is -1 when the extra is absent, and
     * that value is still sent as is.
     */
    private long acconutId;
    private String age;
    private String sex;
    private UserTagChooseAdapter2 adapter;
    /**
     * Tags to pre-select, read from the "tags" extra; it may be null when the extra is missing.
     */
    private ArrayList<String> tagsAgain;

    @Override
    public void setTitle(TextView title) {
        title.setText("居民标签");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated string: for ["a","b"] the loop gives "a,b," and the
                // substring drops the last comma to leave "a,b"; an empty selection sends "".
                List<String> tagList = adapter.getTagList();
                StringBuilder sb = new StringBuilder();

                for (String str : tagList) {
                    sb.append(str).append(",");
                }
                String tags = "";
                if (sb.length() > 0)
                    tags = sb.substring(0, sb.length() - 1);

                HttpHelper.getInstance().setTags(acconutId, tags).enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        // Only a true result confirms and closes; a false result leaves the screen
                        // open with no message.
                        boolean data = response.body().getData();
                        if (data) {
                            ToastUtils.Tip("标记成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void setErrorMessage(String msg) {
                        ToastUtils.Tip(msg);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initRecycView, which parses age and passes it with sex to
        // the adapter.
        acconutId = this.getIntent().getLongExtra("acconutId", -1l);
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        setContentView(R.layout.activity_user_tag_choose2);
        ButterKnife.bind(this);
        initRecycView();
        initNotes();
        appearAgain();
    }

    private void appearAgain() {
        tagsAgain = getIntent().getStringArrayListExtra("tags");
        // Posting defers setTags to the main thread's queue, so it runs after onCreate has
        // returned and the adapter is attached.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setTags(tagsAgain);
            }
        });
    }

    private void initRecycView() {
        // Six spans per row; each item's width in spans comes from the lookup below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        final ArrayList<UserTag> data = getdatas();
        adapter = new UserTagChooseAdapter2(data);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Position i indexes data directly, so adapter positions must match the list order
                // with no rows inserted before it.
                return data.get(i).getmSpanSize();
            }
        });
        try {
            // A null or non-numeric age makes parseInt throw, so setAgeAndSex is skipped.
            int ageNumber = Integer.parseInt(age);
            adapter.setAgeAndSex(ageNumber, sex);
        } catch (Exception e) {
            // missing or non-numeric age: keep the adapter's defaults
        }
    }

    /**
     * Builds the fixed grid contents: each TAG row starts a group and is followed by that group's
     * ten CONTENT rows, and each row's span size comes from a UserTag constant.
     */
    private ArrayList<UserTag> getdatas() {

        ArrayList<UserTag> datas = new ArrayList<>();

        datas.add(new UserTag(UserTag.TAG, "人群", UserTag.SPAN_SIZE_TAG));

        datas.add(new UserTag(UserTag.CONTENT, "老人", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "小孩", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "孕妇", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "残疾", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "计生", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "困难", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "85岁以上", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "失能", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "半失能", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "健康人群", UserTag.SPAN_SIZE_CONTENT));

        datas.add(new UserTag(UserTag.TAG, "疾病", UserTag.SPAN_SIZE_TAG));
        datas.add(new UserTag(UserTag.CONTENT, "高1", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "高2", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "高3", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "糖I", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "糖II", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "糖(妊娠)", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "糖(特殊)", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "精神病", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "结核病", UserTag.SPAN_SIZE_CONTENT));
        datas.add(new UserTag(UserTag.CONTENT, "其他", UserTag.SPAN_SIZE_CONTENT));
        return datas;
    }

    /**
     * Legend lines for the left and right columns; only initNotes fills them.
     */
    private List<String> notesLft;
    private List<String> notesRight;

    private void initNotes() {
        notesLft = new ArrayList<>();
        notesRight = new ArrayList<>();

        notesLft.add("老人:65岁以上");
        notesLft.add("儿童:0~6岁");
        notesLft.add("残疾:残疾人");
        notesLft.add("计生:计划生育特殊人群");
        notesLft.add("困难:困难人群");

        notesRight.add("高1:高血压1级");
        notesRight.add("高2:高血压2级");
        notesRight.add("高3:高血压3级");
        notesRight.add("糖I:糖尿病I型");
        notesRight.add("糖II:糖尿病II型");
        notesRight.add("糖(妊娠):妊娠期糖尿病");
        notesRight.add("糖(特殊):特殊类型糖尿病");
        notesRight.add("精神病:重性精神病");

        for (String str : notesLft) {
            // The inflated root must be a TextView for the cast. With a null parent its layout_
            // attributes are not applied, so addView gives it the container's default layout
            // params.
            TextView tv = (TextView) View.inflate(this, R.layout.item_note_left, null);
            tv.setText(str);
            llNoteLeft.addView(tv);
        }
        for (String str : notesRight) {
            TextView tv = (TextView) View.inflate(this, R.layout.item_note_right, null);
            tv.setText(str);
            llNoteRight.addView(tv);
        }


    }
}
