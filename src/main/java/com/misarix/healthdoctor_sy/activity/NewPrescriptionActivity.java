/*
 * Lets a doctor write or edit a long-term prescription for a chronic-disease patient. Patient
 * details arrive as Intent extras, and a MedicineAdapter-backed list holds the medicine rows. A
 * multi-choice dialog picks diseases and stores them as a comma-joined code string in `disease`.
 * When a nonzero PRESCRIPTION_ID is passed, initData loads that prescription and overwrites the
 * rows and header text. submit checks every row, then posts the rows as URL-encoded JSON together
 * with applyId, the disease codes and the optional id. On success it sends a chat message to the
 * patient's group when contact data was found, and finishes with RESULT_OK.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.MedicineAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.MedBean;
import com.misarix.healthdoctor_sy.bean.MedicineList;
import com.misarix.healthdoctor_sy.bean.PrescriptionDetail;
import com.misarix.healthdoctor_sy.bean.PrescriptionStatus;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.EaseSendMessageUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class NewPrescriptionActivity extends BaseUiActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * The rows shown in the list are the data source for both submit and getMedString, which read
     * them back through adapter.getData().
     */
    MedicineAdapter adapter;

    /**
     * `disease` holds disease codes rather than display names; PrescriptionDiseaseUtils.getName
     * turns it into the label text, and the dialog's confirm handler rebuilds it.
     */
    String name,sex,disease;
    int age;
    int account_id;
    /**
     * Read from the "ID" extra and sent on every submit as applyId.
     */
    int applyId;
    /**
     * Zero, the default when PRESCRIPTION_ID is absent, means a new prescription: nothing is
     * loaded and no "id" parameter is sent.
     */
    int id;
    PrescriptionDetail detail;

    ContactData contactData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_prescription);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        applyId = intent.getIntExtra("ID",0);
        account_id = intent.getIntExtra("ACCOUNT_ID",0);
        name = intent.getStringExtra("NAME");
        sex = intent.getStringExtra("SEX");
        disease = intent.getStringExtra("DISEASE");
        age = intent.getIntExtra("AGE",0);
        id = intent.getIntExtra("PRESCRIPTION_ID",0);

        tvName.setText("姓名：" + name);
        tvAge.setText("年龄：" + age + "岁");
        tvSex.setText("姓别：" + sex);
        tvDisease.setText(PrescriptionDiseaseUtils.getName(disease));

        // The lookup uses account_id as a string and may find nothing; a null here only makes
        // submit skip the chat message.
        contactData = ContactDataHelper.getHelper(NewPrescriptionActivity.this).getInfoById(account_id + "");

        // When the user starts dragging the list, the soft keyboard is closed for whichever view
        // currently has focus; idle and fling states do nothing.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://不滚动
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://触摸后滚动
                    {
                        View focus = getCurrentFocus();
                        if (focus != null) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        adapter = new MedicineAdapter(this);
        lv.setAdapter(adapter);

        // One blank MedBean gives the form a first row to fill in before anything is loaded.
        List<MedBean> list = new ArrayList<>();
        list.add(new MedBean());
        adapter.setData(list);

        // Only the edit flow fetches existing data; a new prescription keeps the single blank row.
        if (id != 0){
            initData();
        }
    }

    void initData(){
        HttpHelper.getInstance().getPrescriptionDetail(id).enqueue(new HTCallback<PrescriptionDetail>() {
            @Override
            public void setData(Response<BaseResponse<PrescriptionDetail>> response) {
                // A null payload leaves the screen unchanged. The rows are replaced only when the
                // returned medicine list is non-empty, so an empty list keeps the current rows
                // while the header is still overwritten.
                if (response.body().getData() != null){
                    detail = response.body().getData();
                    if (response.body().getData().getMedicineList() != null && response.body().getData().getMedicineList().size() > 0){
                        List<MedBean> list = new ArrayList<>();
                        for (MedicineList bean : response.body().getData().getMedicineList()){
                            MedBean medBean = new MedBean();
                            medBean.setName(bean.getMedicineName());
                            medBean.setNum(bean.getMedicineSpecifications());
                            medBean.setUses(bean.getMedicineDosage());
                            list.add(medBean);
                        }
                        adapter.clearData();
                        adapter.setData(list);
                    }

                    // Replacing `disease` with the server's codes means the dialog preselects them
                    // and submit resends them unless the doctor changes the selection.
                    disease = detail.getDisease();
                    tvDisease.setText(PrescriptionDiseaseUtils.getName(disease));
                    tvName.setText("姓名：" + detail.getName());
                    tvAge.setText("年龄：" + detail.getAge() + "岁");
                    tvSex.setText("姓别：" + detail.getGender());
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("慢病长处方");
    }

    @OnClick({R.id.tv_add, R.id.tv_submit, R.id.tv_disease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Each tap of tv_add hands setData the same one-blank-row list that onCreate uses.
                List<MedBean> list = new ArrayList<>();
                list.add(new MedBean());
                adapter.setData(list);
                break;
            case R.id.tv_disease:
                showDiseaseDialog();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Holds the display names of the checked diseases while the dialog is open; showDiseaseDialog
     * rebuilds it every time.
     */
    ArrayList<String> yourChoices = new ArrayList<>();
    void showDiseaseDialog() {
        final String[] items = PrescriptionDiseaseUtils.getAllName();

        // The initial checkmarks come from the current codes, so reopening the dialog shows the
        // previous selection.
        boolean checkedItems[] = PrescriptionDiseaseUtils.getBooleanForName(disease);

        yourChoices.clear();
        // The choices are seeded by splitting the comma-separated names on ",", so unchecking a
        // preselected item can remove it. When `disease` is null or empty, the list stays cleared.
        if (disease != null && !disease.isEmpty()) {
            String[] dis = PrescriptionDiseaseUtils.getName(disease).split(",");
            yourChoices = new ArrayList<String>(Arrays.asList(dis));
        }

        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        customizeDialog.setTitle("申请慢病长处方疾病");
        customizeDialog.setMultiChoiceItems(items, checkedItems,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        LogHelper.e("check" + which);
                        if (isChecked) {
                            yourChoices.add(items[which]);
                        } else {
                            yourChoices.remove(items[which]);
                        }
                    }
                });

        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm builds two values from the choices: space-separated names for
                        // the label, and codes joined with commas and no trailing comma. For
                        // example, choices [A, B] with codes c1 and c2 give the label "A B " and
                        // disease "c1,c2". No choices give "" for both.
                        String disStr = "";
                        int size = yourChoices.size();
                        disease = "";
                        for (int i = 0; i < size; i++) {
                            disStr += yourChoices.get(i) + " ";
                            if (i != size - 1) {
                                disease += PrescriptionDiseaseUtils.getCode(yourChoices.get(i)) + ",";
                            } else {
                                disease += PrescriptionDiseaseUtils.getCode(yourChoices.get(i));
                            }
                        }
                        tvDisease.setText(disStr);
                    }
                });
        customizeDialog.show();
    }

    void submit(){
        // The whole submit is refused if the list is empty or if any row has an empty name, num or
        // uses; nothing is sent and no loading view is shown.
        List<MedBean> list = adapter.getData();
        if (list.size() == 0){
            ToastUtils.Tip("药品不能为空");
            return;
        }
        for (MedBean medBean : list){
            if (TextUtils.isEmpty(medBean.getName())
                    || TextUtils.isEmpty(medBean.getNum())
                    || TextUtils.isEmpty(medBean.getUses())){
                ToastUtils.Tip("请填写完整");
                return;
            }
        }
        // The loading view is shown only after the checks pass, and each callback below hides it.
        LoadingView.show(this);

        Map<String,String> qm = new HashMap<>();
        qm.put("applyId",applyId + "");
        qm.put("diagnosisResult",disease);
        // "id" is included only for an edit, which is what separates updating from creating in the
        // request.
        if (id != 0){
            qm.put("id",id + "");
        }
        // The rows are serialized by Gson to a JSON array and then form-encoded. If encoding
        // fails, an empty string is sent.
        HttpHelper.getInstance().newPrescription(URLEncoded(new Gson().toJson(list)),qm).enqueue(new HTCallback<PrescriptionStatus>() {
            @Override
            public void setData(Response<BaseResponse<PrescriptionStatus>> response) {
                LoadingView.hide();
                // A null payload hides the loading view but keeps the screen open. Otherwise the
                // returned status is given the disease codes and the medicine summary before
                // messaging, and the activity finishes even when no contact data exists.
                if (response.body().getData() != null){
                    if (contactData != null){
                        PrescriptionStatus prescriptionStatus = response.body().getData();
                        prescriptionStatus.setDisease(disease);
                        prescriptionStatus.setMed(getMedString());
                        EaseSendMessageUtils.sendPrescriptionMessage(NewPrescriptionActivity.this, prescriptionStatus, contactData.getGroupId());
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                LoadingView.hide();
            }
        });
    }

    /**
     * Each row becomes "name num uses " and rows are separated by ",". For example, rows (A, 1, x)
     * and (B, 2, y) give "A 1 x ,B 2 y ". It returns "" when there are no rows.
     */
    public String getMedString() {
        if (adapter != null && adapter.getData().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < adapter.getData().size(); i++) {
                MedBean bean = adapter.getData().get(i);
                stringBuffer.append(bean.getName() + " ");
                stringBuffer.append(bean.getNum() + " ");
                stringBuffer.append(bean.getUses() + " ");
                if (i != adapter.getData().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * Empty input returns "". Otherwise the text is encoded as UTF-8 form data, where URLEncoder
     * turns spaces into "+". On any exception the stack trace is printed and "" is returned.
     */
    public String URLEncoded(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}
