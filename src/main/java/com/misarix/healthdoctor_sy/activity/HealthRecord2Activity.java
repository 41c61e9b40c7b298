/*
 * Lists the kinds of hospital record for one resident and opens the chosen kind in
 * CommonWebViewActivity. A row's position indexes both Constants.HEALTHRECORD2_TITLE and
 * Constants.HEALTHRECORD2_URL, so the two arrays must keep the same length and order.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

/**
 * The resident's ("ID") hospital records: one row per kind of Constants.HEALTHRECORD2_TITLE, each
 * opening its page of Constants.HEALTHRECORD2_URL.
 */
public class HealthRecord2Activity extends BaseUiActivity {
    /**
     * Resident id from the "ID" extra, put unchanged into each page's query string.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        id = getIntent().getStringExtra("ID");
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.item_text, Constants.HEALTHRECORD2_TITLE));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                Intent intent = new Intent(HealthRecord2Activity.this, CommonWebViewActivity.class);
                // The URL is baseUrl + "healthRecord/" + the row's path, with the resident id and
                // the login token as query parameters. The token is read at click time, so the one
                // held when the row is tapped is sent.
                intent.putExtra("URL", HttpHelper.baseUrl + "healthRecord/" + Constants.HEALTHRECORD2_URL[position]
                        + "?id=" + id + "&token=" + AccountManager.getInstance().getToken());
                intent.putExtra("NAME", Constants.HEALTHRECORD2_TITLE[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("就诊记录");
    }
}
