/*
 * Renders a sectioned list of user tags as header rows and toggleable chips, and keeps each chip's
 * selection as a Boolean view tag on its TextView. Binding records every chip under its trimmed
 * text in mAllView, and in any of six exclusion groups whose keys match that text. A click first
 * checks the age and sex stored by setAgeAndSex, then toggles the chip, then lets the groups
 * deselect chips that conflict with it. getTagList turns the selected chip texts into tags through
 * Dictionary. setTags replays saved tags as clicks, so it only reaches chips bound at that moment
 * and applies the age checks, which means setAgeAndSex must run before it.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.UserTag;
import com.misarix.healthdoctor_sy.constant.Dictionary;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户标签设置
 */
public class UserTagChooseAdapter2 extends BaseMultiItemQuickAdapter<UserTag, BaseViewHolder> {
    /**
     * Two row types: TAG rows are section headers and CONTENT rows are selectable chips. Each map
     * is pre-seeded with its keys mapped to null. addRejectView fills in a TextView only for a
     * chip whose trimmed text equals a key, so keys must match chip text exactly.
     */
    public UserTagChooseAdapter2(List<UserTag> data) {
        super(data);
        // Each item's getItemType picks its layout: headers use item_tag and chips use
        // item_user_tag_choose.
        addItemType(UserTag.TAG, R.layout.item_tag);
        addItemType(UserTag.CONTENT, R.layout.item_user_tag_choose);
        // A chip text can sit in several groups, for example 老人 is in mCrowdRejectView and
        // mBirthPlanRejectView. A click on it runs every group it belongs to.
        mCrowdRejectView = new HashMap<>();
        mCrowdRejectView.put("老人", null);
        mCrowdRejectView.put("小孩", null);
        mCrowdRejectView.put("孕妇", null);
        mCrowdRejectView.put("85岁以上", null);

        mDisabilityRejectView = new HashMap<>();
        mDisabilityRejectView.put("失能", null);
        mDisabilityRejectView.put("半失能", null);

        mBirthPlanRejectView = new HashMap<>();
        mBirthPlanRejectView.put("老人", null);
        mBirthPlanRejectView.put("小孩", null);
        mBirthPlanRejectView.put("85岁以上", null);

        mHealthRejectView = new HashMap<>();
        mHealthRejectView.put("失能", null);
        mHealthRejectView.put("半失能", null);
        mHealthRejectView.put("残疾", null);

        mHypertensionRejectView = new HashMap<>();
        mHypertensionRejectView.put("高1", null);
        mHypertensionRejectView.put("高2", null);
        mHypertensionRejectView.put("高3", null);

        mDiabetesRejectView = new HashMap<>();
        mDiabetesRejectView.put("糖I", null);
        mDiabetesRejectView.put("糖II", null);
        mDiabetesRejectView.put("糖(妊娠)", null);
        mDiabetesRejectView.put("糖(特殊)", null);

        // Starts empty, unlike the groups, and gains a key for every chip text as chips are bound.
        mAllView = new HashMap<>();
    }

    /**
     * Stays 0 until setAgeAndSex runs. Age 0 falls in the age <= 6 band, so 老人, 孕妇, 计生 and 85岁以上
     * are refused until then.
     */
    private int age;
    /**
     * While this is null, the sex check on 孕妇 never blocks.
     */
    private String sex;

    private TextView healthTextView;
    private TextView birthPlanTextView;

    private Map<String, TextView> mCrowdRejectView;
    private Map<String, TextView> mDisabilityRejectView;
    private Map<String, TextView> mBirthPlanRejectView;
    private Map<String, TextView> mHealthRejectView;
    private Map<String, TextView> mHypertensionRejectView;
    private Map<String, TextView> mDiabetesRejectView;
    /**
     * Maps trimmed chip text to the chip view currently showing it. getTagList reads selection
     * from here, and setTags finds the chips to click here.
     */
    private Map<String, TextView> mAllView;


    @Override
    protected void convert(BaseViewHolder helper, UserTag item) {
        if (item.getItemType() == UserTag.TAG) {
            ((TextView) helper.getView(R.id.tv)).setText(item.getmContent());
            // Only the 人群 header hides its space view, and every other header shows it.
            if (TextUtils.equals("人群", item.getmContent())) {
                helper.getView(R.id.space).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.space).setVisibility(View.VISIBLE);
            }
        } else if (item.getItemType() == UserTag.CONTENT) {
            // A chip reused for another tag starts unselected and leaves the keys of the tag it showed.
            if (!TextUtils.equals(((TextView) helper.getView(R.id.tv)).getText(), item.getmContent()))
                changeStyle((TextView) helper.getView(R.id.tv), false);
            ((TextView) helper.getView(R.id.tv)).setText(item.getmContent());
            //所有的
            mAllView.values().remove(helper.getView(R.id.tv));
            // Removing the view from its old key first keeps each chip under one text only.
            // Example: a chip rebound from 高1 to 糖I drops key 高1 and is stored under 糖I.
            mAllView.put(((TextView) helper.getView(R.id.tv)).getText().toString().trim(), (TextView) helper.getView(R.id.tv));
            //将符合条件的资源加入到集合中
            addRejectView(mCrowdRejectView, helper);
            addRejectView(mDisabilityRejectView, helper);
            addRejectView(mBirthPlanRejectView, helper);
            addRejectView(mHealthRejectView, helper);
            addRejectView(mHypertensionRejectView, helper);
            addRejectView(mDiabetesRejectView, helper);

            // healthTextView and birthPlanTextView are set only once chips with these texts are
            // bound, and cleared when their chip is reused. viewRejectOneToMany reads them on every
            // click.
            if (TextUtils.equals(((TextView) helper.getView(R.id.tv)).getText().toString().trim(), "健康人群")) {
                healthTextView = ((TextView) helper.getView(R.id.tv));
            } else if (healthTextView == helper.getView(R.id.tv)) {
                healthTextView = null;
            }
            if (TextUtils.equals(((TextView) helper.getView(R.id.tv)).getText().toString().trim(), "计生"))
                birthPlanTextView = ((TextView) helper.getView(R.id.tv));
            else if (birthPlanTextView == helper.getView(R.id.tv))
                birthPlanTextView = null;

            helper.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each age band refuses certain chip texts with a toast and returns before any
                    // style change. Example: at age 70, clicking 小孩 shows the tip and the chip
                    // stays as it was. Ages 7 to 17 match no band, so every chip can be toggled at
                    // those ages.
                    if (age >= 65 && age < 85) {
                        if (((TextView) v).getText().toString().equals("小孩")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("孕妇")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("计生")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("85岁以上")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                    }
                    if (age <= 6) {
                        if (((TextView) v).getText().toString().equals("老人")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("孕妇")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("计生")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("85岁以上")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                    }
                    if (age >= 18 && age <= 64) {
                        if (((TextView) v).getText().toString().equals("老人")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("小孩")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("85岁以上")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        // Only the 18 to 64 band also checks sex, where 男 cannot select 孕妇.
                        if (sex != null && sex.equals("男") && ((TextView) v).getText().toString().equals("孕妇")) {
                            ToastUtils.Tip("当前性别不能选择这个标签");
                            return;
                        }
                    }
                    if (age >= 85) {
                        if (((TextView) v).getText().toString().equals("老人")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("小孩")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("计生")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                        if (((TextView) v).getText().toString().equals("孕妇")) {
                            ToastUtils.Tip("当前年龄不能选择这个标签");
                            return;
                        }
                    }
                    // The toggle runs first. The group handlers below read the new state through
                    // getIsChoose and act only when this click selected the chip.
                    clickChangeStyle((TextView) v);
                    //一对一
                    viewRejectOneToOne((TextView) v, mCrowdRejectView);
                    viewRejectOneToOne((TextView) v, mDisabilityRejectView);
                    //一对多
                    viewRejectOneToMany((TextView) v, mBirthPlanRejectView, birthPlanTextView);
                    viewRejectOneToMany((TextView) v, mHealthRejectView, healthTextView);
                    //一对一
                    viewRejectOneToOne((TextView) v, mHypertensionRejectView);
                    viewRejectOneToOne((TextView) v, mDiabetesRejectView);
                }
            });
        }


    }

    /**
     * 将符合条件的资源加入到集合中
     */
    private void addRejectView(Map<String, TextView> rejectView, BaseViewHolder helper) {
        // First clears any key still pointing at this recycled chip, so a group never keeps a view
        // that now shows different text.
        for (Map.Entry<String, TextView> entry : rejectView.entrySet()) {
            if (entry.getValue() == helper.getView(R.id.tv))
                entry.setValue(null);
        }
        // containsKey limits this to the predefined keys, so binding never adds new keys to a
        // group.
        if (rejectView.containsKey(((TextView) helper.getView(R.id.tv)).getText().toString().trim())) {
            rejectView.put(((TextView) helper.getView(R.id.tv)).getText().toString().trim(), ((TextView) helper.getView(R.id.tv)));
        }
    }

    /**
     * 获取当前 view 的 状态
     */
    private Boolean getIsChoose(TextView v) {
        // A chip that has never passed through changeStyle has no tag and counts as unselected.
        Boolean isSelect = (Boolean) v.getTag();
        if (isSelect == null) {
            isSelect = false;
        }
        return isSelect;
    }


    /**
     * 点击后改变样式
     */
    private void clickChangeStyle(TextView v) {
        Boolean isSelect = getIsChoose(v);
        // The state is read from the view tag before inverting it, so repeated clicks alternate
        // between selected and unselected.
        changeStyle(v, !isSelect);
    }

    /**
     * 设置view的样式
     */
    private void changeStyle(TextView v, boolean isSelect) {
        // A key whose chip is not bound holds null, and has no style to change.
        if (v == null)
            return;
        if (isSelect) {
            v.setTextColor(ContextCompat.getColor(mContext, R.color._ffffff));
            v.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_solid_radius_39b0bb));
        } else {
            v.setTextColor(ContextCompat.getColor(mContext, R.color._333333));
            v.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_solid_radius_cccccc));
        }
        // The tag is the only record of selection, and getIsChoose, getTagList and the group
        // handlers all read it back.
        v.setTag(isSelect);
    }


    /**
     * 一对多的view交互控制
     */
    private void viewRejectOneToMany(TextView v, Map<String, TextView> map, TextView view) {
        Boolean isSelect = getIsChoose(v);
        // A HashMap checks values with equals, which for a View matches only the very same view
        // object.
        boolean isContain1 = map.containsValue(v);
        // The single view is matched by text, not by identity; while it is not bound nothing matches.
        boolean isContain2 = view != null && TextUtils.equals(v.getText(), view.getText()) ? true : false;
        //点击的视图与两者都无关
        if (!(isContain1 || isContain2))
            return;
        //点击的是集合中的视图之一
        if (isContain1) {
            //选中时取消单独视图的选中状态
            if (isSelect) {
                // view is null while that chip is not bound, and changeStyle then returns without
                // doing anything.
                changeStyle(view, false);
            } else {
                return;
            }
        }
        //点击的是单独的视图
        if (isContain2) {
            //当选中的时候
            if (isSelect) {
                //取消集合中所有视图的选中状态
                Collection<TextView> values = map.values();
                for (TextView tv : values) {
                    // Group keys with no bound chip hold null and are skipped by changeStyle.
                    changeStyle(tv, false);
                }
            } else {
                return;
            }
        }
    }

    /**
     * 一对一的view交互控制
     */
    private void viewRejectOneToOne(TextView v, Map<String, TextView> map) {
        // Example: with 糖I selected, selecting 糖II deselects 糖I and keeps 糖II. Deselecting 糖II
        // changes nothing, because only a selected click goes past the checks below.
        Boolean isSelect = getIsChoose(v);
        //点击的视图在集合中
        boolean containsValue = map.containsValue(v);
        if (!containsValue)
            return;
        //当前为不选中状态 ，不进行任何操作
        if (!isSelect)
            return;
        Set<Map.Entry<String, TextView>> entries = map.entrySet();
        for (Map.Entry<String, TextView> entry : entries) {
            // Compared by text, so the clicked chip itself is skipped and every other member is
            // deselected; a member with no bound chip is skipped too.
            if (entry.getValue() != null && !TextUtils.equals(entry.getValue().getText(), v.getText())) {
                changeStyle(entry.getValue(), false);
            }
        }

    }

    /**
     * 得到所有选中的标签
     */
    public List<String> getTagList() {
        // Only chips currently recorded in mAllView are checked. The result follows HashMap
        // iteration order, not the on-screen order.
        ArrayList<String> list = new ArrayList<>();
        Set<Map.Entry<String, TextView>> entries = mAllView.entrySet();
        for (Map.Entry<String, TextView> entry : entries) {
            Boolean isChoose = getIsChoose(entry.getValue());
            if (isChoose) {
                // Chip text that Dictionary does not map returns null here and is left out of the
                // list.
                String s = Dictionary.queryTagByValue(entry.getKey());
                if (s != null)
                    list.add(s);
            }
        }
        return list;
    }

    public void setTags(ArrayList<String> userTagList) {
        for (String userTag : userTagList) {
            userTag = userTag.trim();
            // Dictionary turns the saved id into chip text. performClick runs the full click
            // listener, so age checks and group rules apply, and a chip that is already selected
            // gets deselected, because every click toggles.
            if (mAllView.containsKey(Dictionary.queryTagById(userTag))) {
                mAllView.get(Dictionary.queryTagById(userTag)).performClick();
            }
        }
    }


    /**
     * Only stores the values. Chips that are already selected are not checked again until they are
     * clicked.
     */
    public void setAgeAndSex(int age, String sex) {
        this.age = age;
        this.sex = sex;
    }
}
