/*
 * Filters the locally held resident list by the typed text on every edit and shows the matches
 * through ContactAdapter; tapping a row opens ContactDetailActivity for that resident. Each edit
 * first empties the list, so an empty or whitespace-only query leaves it empty rather than showing
 * everyone. Each match is turned from a ContactData into a ContactInfo: its tags are parsed from a
 * JSON array string, and the query is stored on the item.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.ContactAdapter;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.ContactInfo;
import com.misarix.healthdoctor_sy.manager.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds signed residents by name in the local list as the doctor types; the typed text is marked
 * in each name. A row opens the resident.
 */
public class SearchContactActivity extends BaseUiActivity implements ContactAdapter.DAItemOnClickListener {
    EditText etSearch;
    ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        etSearch = (EditText) findViewById(R.id.et_search);
        // This activity is passed both as the context and as the listener whose clickItem receives
        // row taps.
        adapter = new ContactAdapter(this, this, false);
        ((ListView) findViewById(R.id.lv)).setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a query of only spaces count as empty, so it clears the list
                // instead of searching.
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("搜索");
    }

    void search(String key) {
        // The list is cleared before the empty check, so deleting all the text leaves no stale
        // results on screen.
        adapter.clearData();
        // An empty key skips the lookup entirely; a null from either branch returns with the
        // cleared list.
        List<ContactData> listData = TextUtils.isEmpty(key) ? null : ContactManager.getInstance().getUserListByKey(key);
        if (listData == null) {
            return;
        }
        List<ContactInfo> dataList = new ArrayList<>();
        Gson gson = new Gson();
        for (ContactData data : listData) {
            ContactInfo item = new ContactInfo();
            item.setType(0);
            item.setIcon(data.getIcon());
            item.setName(data.getName());
            item.setId(Long.valueOf(data.getId()));
            // The tags arrive as JSON text, for example ["a","b"], and Gson parses them into a
            // List<String> through the TypeToken's generic type.
            item.setTags((List<String>) gson.fromJson(data.getTags(), new TypeToken<List<String>>() {
            }.getType()));
            // The query is stored on every item so each row can use it when it is drawn.
            item.setKey(key);
            dataList.add(item);
        }
        adapter.setData(dataList);
    }

    @Override
    public void clickItem(ContactInfo contactInfo) {
        Intent intent = new Intent(this, ContactDetailActivity.class);
        // The id goes out as a long under "ID", so the detail screen must read a long extra.
        intent.putExtra("ID", contactInfo.getId());
        startActivity(intent);
    }
}
