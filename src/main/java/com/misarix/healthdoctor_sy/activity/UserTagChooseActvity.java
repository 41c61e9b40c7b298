/*
 * Shows a resident-tag picker with two three-column grids: population groups and illnesses. It
 * preselects the tag ids passed in the intent and enforces exclusion rules between tags by
 * restyling the adapters' view holders. The view holder's isSelect flag is the only selection
 * state: the style helpers set it and the submit handler reads it. On the right title button,
 * every selected label is mapped through Dictionary and joined with commas. The result is sent
 * with the account id, and the screen finishes with RESULT_OK when the server returns true.
 * onCreate must build the adapters in initRecyc before initSelected, because the preselection
 * looks view holders up through both adapters.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.UserTagChooseAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.constant.Dictionary;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

@Deprecated
public class UserTagChooseActvity extends com.misarix.healthdoctor_sy.activity.BaseUiActivity {


    /**
     * Set by ButterKnife.bind in onCreate and nulled again by the generated binding's unbind.
     */
    @BindView(R.id.ll_note_left)
    LinearLayoutCompat llNoteLeft;
    @BindView(R.id.ll_note_right)
    LinearLayoutCompat llNoteRight;
    @BindView(R.id.recyc_people)
    RecyclerView recycPeople;
    @BindView(R.id.recyc_illness)
    RecyclerView recycIllness;

    /**
     * The order of these labels fixes each tag's adapter position; the click callbacks find
     * positions with indexOf, so they follow any reordering.
     */
    private List<String> illnessTags;
    private List<String> peopleTags;
    private List<String> notesLft;
    private List<String> notesRight;

    private long acconutId;

    /**
     * Tag ids from the "tags" intent extra. An id starting with "A" is looked up in the population
     * grid; any other id is looked up in the illness grid.
     */
    private ArrayList<String> tagsBefore;
    private UserTagChooseAdapter illnessTagAdapter;
    private UserTagChooseAdapter peopleTagAdapter;


    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("居民标签");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Illness labels are collected first, then population labels, each in the
                // iteration order of its adapter's view-holder map.
                List<String> list = new ArrayList<>();
                for (UserTagChooseAdapter.VH vH : illnessTagAdapter.getVHS().values()) {
                    if (vH.isSelect) {
                        list.add(Dictionary.queryTagByValue(vH.textView.getText().toString()));
                    }
                }
                for (UserTagChooseAdapter.VH vH : peopleTagAdapter.getVHS().values()) {
                    if (vH.isSelect) {
                        list.add(Dictionary.queryTagByValue(vH.textView.getText().toString()));
                    }
                }
                // Joins with a trailing comma and then trims it. For example, ids X and Y give
                // "X,Y," and then "X,Y". With nothing selected the string stays empty and is still
                // sent.
                String tags = "";
                for (String s : list) {
                    tags += (s + ",");
                }
                if (tags.length() > 0)
                    tags = tags.substring(0, tags.length() - 1);
                LogHelper.e(tags);
                HttpHelper.getInstance().setTags(acconutId, tags).enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        // Only a true data flag closes the screen; a false result leaves the user
                        // on the picker with no message.
                        if (response.body().getData()) {
                            ToastUtils.Tip("标记成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void setErrorMessage(String errorMsg) {
                        ToastUtils.Tip(errorMsg);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tag_choose);
        ButterKnife.bind(this);

        // Falls back to -1 when the caller supplied no account id, and that value is then used in
        // the setTags request.
        acconutId = getIntent().getLongExtra("acconutId", -1);
        tagsBefore = getIntent().getStringArrayListExtra("tags");

        initNotes();
        initRecyc();
        initSelected();
    }


    /**
     * Both grids post the same preselection, so it runs twice. This is harmless because
     * selectedStyle only ever sets the selected state. Posting defers the lookup until after
     * onCreate returns, when the grids can have created their rows.
     */
    private void initSelected() {

        recycPeople.post(new Runnable() {
            @Override
            public void run() {
                selected();
            }
        });

        recycIllness.post(new Runnable() {
            @Override
            public void run() {
                selected();
            }
        });

        }

    /**
     * Converts each stored id back to its display label with Dictionary.queryTagById and
     * highlights the matching view holder. Ids with no visible holder are skipped.
     */
    private void selected() {
        for (String id : tagsBefore) {
            id = id.trim();
            UserTagChooseAdapter.VH vH;
            if (id.startsWith("A")) {
                vH = peopleTagAdapter.getVhByString(Dictionary.queryTagById(id));
            } else {
                vH = illnessTagAdapter.getVhByString(Dictionary.queryTagById(id));
            }

            if (vH != null) {
                selectedStyle(vH, this);
            }
        }
    }

    private void initRecyc() {

        GridLayoutManager glm = new GridLayoutManager(this, 3);
        recycPeople.setLayoutManager(glm);
        peopleTags = new ArrayList<>();
        peopleTags.add("老人");
        peopleTags.add("儿童");
        peopleTags.add("孕妇");
        peopleTags.add("残疾");
        peopleTags.add("计生");
        peopleTags.add("困难");
        peopleTagAdapter = new UserTagChooseAdapter(this, peopleTags, new UserTagChooseAdapter.CallBack() {
            // Only 老人, 儿童 and 孕妇 have rules; the other population tags get no extra handling here.
            // If the clicked tag's isSelect is false, all three are reset to the plain look, and
            // 计生 and 糖(妊娠) are re-enabled. Otherwise the clicked tag becomes the only one selected
            // among the three.
            @Override
            public void call(final Map<Integer, UserTagChooseAdapter.VH> map, int position) {
                if (position == peopleTags.indexOf("老人") || position == peopleTags.indexOf("儿童") || position == peopleTags.indexOf("孕妇")) {
                    if (!map.get(position).isSelect) {
                        List<UserTagChooseAdapter.VH> disableList = new ArrayList<>();
                        ableStyle(map.get(peopleTags.indexOf("老人")), UserTagChooseActvity.this);
                        ableStyle(map.get(peopleTags.indexOf("儿童")), UserTagChooseActvity.this);
                        ableStyle(map.get(peopleTags.indexOf("孕妇")), UserTagChooseActvity.this);
                        ableStyle(map.get(peopleTags.indexOf("计生")), UserTagChooseActvity.this);
                        ableStyle(illnessTagAdapter.getVhByString("糖(妊娠)"), UserTagChooseActvity.this);
                        map.get(peopleTags.indexOf("计生")).layout.setClickable(true);
                        illnessTagAdapter.getVhByString("糖(妊娠)").layout.setClickable(true);
                    } else {
                        List<UserTagChooseAdapter.VH> disableList = new ArrayList<>();
                        disableList.add(map.get(peopleTags.indexOf("老人")));
                        disableList.add(map.get(peopleTags.indexOf("儿童")));
                        disableList.add(map.get(peopleTags.indexOf("孕妇")));
                        // disableStyle clears isSelect on all three, so the following changeStyle
                        // always flips the clicked one to selected. For example, picking 儿童 while
                        // 老人 is set leaves only 儿童 highlighted.
                        disableStyle(disableList, UserTagChooseActvity.this);
                        changeStyle(map.get(position), UserTagChooseActvity.this);
                        // 老人 and 儿童 grey out 计生 and 糖(妊娠) and make them unclickable. 孕妇 restores
                        // them below, keeping any existing selection on them.
                        if (position == peopleTags.indexOf("老人") || position == peopleTags.indexOf("儿童")) {
                            disableList = new ArrayList<>();
                            disableList.add(map.get(peopleTags.indexOf("计生")));
                            disableList.add(illnessTagAdapter.getVhByString("糖(妊娠)"));
                            disableStyle(disableList, UserTagChooseActvity.this);
                            map.get(peopleTags.indexOf("计生")).layout.setClickable(false);
                            illnessTagAdapter.getVhByString("糖(妊娠)").layout.setClickable(false);
                        }
                        if (position == peopleTags.indexOf("孕妇") ) {
                            if (!map.get(peopleTags.indexOf("计生")).isSelect) {
                                ableStyle(map.get(peopleTags.indexOf("计生")), UserTagChooseActvity.this);
                            }
                            if (!illnessTagAdapter.getVhByString("糖(妊娠)").isSelect) {
                                ableStyle(illnessTagAdapter.getVhByString("糖(妊娠)"), UserTagChooseActvity.this);
                            }
                            map.get(peopleTags.indexOf("计生")).layout.setClickable(true);
                            illnessTagAdapter.getVhByString("糖(妊娠)").layout.setClickable(true);
                        }


                    }
                }

            }
        });
        recycPeople.setAdapter(peopleTagAdapter);

        illnessTags = new ArrayList<>();
        illnessTags.add("高1");
        illnessTags.add("高2");
        illnessTags.add("高3");
        illnessTags.add("糖I");
        illnessTags.add("糖II");
        illnessTags.add("糖(妊娠)");
        illnessTags.add("糖(特殊)");
        illnessTags.add("精神病");
        illnessTags.add("结核病");
        GridLayoutManager illnessGlm = new GridLayoutManager(this, 3);
        recycIllness.setLayoutManager(illnessGlm);
        illnessTagAdapter = new UserTagChooseAdapter(this, illnessTags, new UserTagChooseAdapter.CallBack() {
            @Override
            public void call(final Map<Integer, UserTagChooseAdapter.VH> map, int position) {
                // Choosing 糖(妊娠) forces 孕妇 on and greys out 老人 and 儿童. This position also falls
                // into the diabetes block below.
                if (position == illnessTags.indexOf("糖(妊娠)")) {
                    List<UserTagChooseAdapter.VH> disableList = new ArrayList<>();
                    disableList.add(peopleTagAdapter.getVhByString("老人"));
                    disableList.add(peopleTagAdapter.getVhByString("儿童"));
                    disableStyle(disableList, UserTagChooseActvity.this);
                    selectedStyle(peopleTagAdapter.getVhByString("孕妇"), UserTagChooseActvity.this);
                }
                // The three hypertension grades are mutually exclusive. All are cleared, and then
                // the clicked one is toggled back on.
                if (position == illnessTags.indexOf("高1") || position == illnessTags.indexOf("高2") ||
                        position == illnessTags.indexOf("高3")) {
                    List<UserTagChooseAdapter.VH> disableList = new ArrayList<>();
                    disableList.add(map.get((illnessTags.indexOf("高1"))));
                    disableList.add(map.get((illnessTags.indexOf("高2"))));
                    disableList.add(map.get((illnessTags.indexOf("高3"))));
                    disableStyle(disableList, UserTagChooseActvity.this);
                    changeStyle(map.get(position), UserTagChooseActvity.this);
                }
                // The same exclusive choice applies to the four diabetes types.
                if (position == illnessTags.indexOf("糖I") || position == illnessTags.indexOf("糖II") ||
                        position == illnessTags.indexOf("糖(妊娠)") || position == illnessTags.indexOf("糖(特殊)")) {
                    List<UserTagChooseAdapter.VH> disableList = new ArrayList<>();
                    disableList.add(map.get((illnessTags.indexOf("糖I"))));
                    disableList.add(map.get((illnessTags.indexOf("糖II"))));
                    disableList.add(map.get((illnessTags.indexOf("糖(妊娠)"))));
                    disableList.add(map.get((illnessTags.indexOf("糖(特殊)"))));
                    disableStyle(disableList, UserTagChooseActvity.this);
                    changeStyle(map.get(position), UserTagChooseActvity.this);
                }

            }
        });
        recycIllness.setAdapter(illnessTagAdapter);
    }


    /**
     * Plain, unselected but selectable look.
     */
    private void ableStyle(UserTagChooseAdapter.VH vH, Context context) {
        vH.layout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_solid_radius_cccccc));
        vH.textView.setTextColor(ContextCompat.getColor(context, R.color._333333));
        vH.isSelect = false;
    }


    /**
     * Highlighted look; it also marks the holder selected, so it is picked up on submit.
     */
    private void selectedStyle(UserTagChooseAdapter.VH vH, Context context) {
        vH.layout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_solid_radius_39b0bb));
        vH.textView.setTextColor(ContextCompat.getColor(context, R.color._ffffff));
        vH.isSelect = true;
    }


    /**
     * Greyed look with grey text. It also clears selection, so greyed tags are never submitted
     * unless selected again.
     */
    private void disableStyle(List<UserTagChooseAdapter.VH> vHList, Context context) {
        for (UserTagChooseAdapter.VH vH : vHList) {
            vH.layout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_solid_radius_cccccc));
            vH.textView.setTextColor(ContextCompat.getColor(context, R.color._cccccc));
            vH.isSelect = false;
        }
    }

    /**
     * Flips between the highlighted and plain looks and keeps isSelect in step.
     */
    public void changeStyle(UserTagChooseAdapter.VH vH, Context context) {
        if (!vH.isSelect) {
            vH.layout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_solid_radius_39b0bb));
            vH.textView.setTextColor(ContextCompat.getColor(context, R.color._ffffff));
            vH.isSelect = true;
        } else {
            vH.layout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_solid_radius_cccccc));
            vH.textView.setTextColor(ContextCompat.getColor(context, R.color._333333));
            vH.isSelect = false;
        }

    }

    /**
     * Fills the two legend columns under the grids. Each entry is inflated as its own TextView and
     * appended in list order.
     */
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

        for (String str : this.notesLft) {
            TextView tv = (TextView) View.inflate(this, R.layout.item_note_left, null);
            tv.setText(str);
            llNoteLeft.addView(tv);
        }

        for (String str : this.notesRight) {
            TextView tv = (TextView) View.inflate(this, R.layout.item_note_right, null);
            tv.setText(str);
            llNoteRight.addView(tv);
        }


    }

}
