/*
 * Shows a menu for one contact's health record and opens the matching detail screen. The contact
 * id arrives as the string extra ID. It is used to title the page with the contact's name from
 * ContactDataHelper. It is then forwarded unchanged as ID to the patient info, daily test list or
 * health record screen, whichever the user taps.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;

public class RecordActivity extends BaseUiActivity {

    @BindView(R.id.tv_who)
    TextView tvWho;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    String id;
    ContactData contactData;
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // Both entries are made visible here regardless of how the layout declares them.
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.VISIBLE);
        HDApplication.getInstance().addActivity(this);
        id = getIntent().getStringExtra("ID");
        contactData = ContactDataHelper.getHelper(RecordActivity.this).getInfoById(id);
        // With no contact for the id, the title line keeps its layout text. For a found contact,
        // the name is followed by the 健康档案 suffix.
        if (contactData != null) {
            tvWho.setText(contactData.getName() + "健康档案");
        }
    }

    @Override
    public void setTitle(TextView view) {
        view.setText("健康档案");
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3})
    public void onClick(View view) {
        // Each branch passes the same id on, and a null id is forwarded as is.
        switch (view.getId()) {
            case R.id.ll_1:
                Intent intent = new Intent(RecordActivity.this, PatientInfoActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
                break;
            case R.id.ll_2:
                Intent dailyTestIntent = new Intent(RecordActivity.this, DailyTestListActivity.class);
                dailyTestIntent.putExtra("ID",id);
                startActivity(dailyTestIntent);
                break;
            case R.id.ll_3:
                Intent healthRecordIntent = new Intent(RecordActivity.this, HealthRecord2Activity.class);
                healthRecordIntent.putExtra("ID",id);
                startActivity(healthRecordIntent);
                break;
        }
    }
}
