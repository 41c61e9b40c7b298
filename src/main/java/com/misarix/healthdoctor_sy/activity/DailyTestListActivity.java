/*
 * Lists an account's check-up records grouped under month headers, fetched from the server with a
 * record-type filter and an optional year-month filter. getData builds the request from id,
 * filterSelect and filterTime, flattens the reply into header rows each followed by their record
 * rows, and hands them to DailyItemAdapter. The title's right button opens a full-screen popup of
 * five type options; choosing one stores a type code and refetches. A row whose adapter id is 0
 * opens a year-month picker that sets filterTime and refetches, while other rows open a screen
 * chosen by record type. The popup and picker are built in onCreate, so both must exist before any
 * click reaches them.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DailyItemAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DailyItem;
import com.misarix.healthdoctor_sy.bean.RecordItem;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DateUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DailyTestListActivity extends BaseCloseActivity implements DailyItemAdapter.DAItemOnClickListener, View.OnClickListener {

    @BindView(R.id.lv)
    PinnedSectionListView lv;
    @BindView(R.id.v_bottom)
    RelativeLayout vBottom;
    View empty;
    TextView tv_empty;
    TimePickerView timePickerView;
    DailyItemAdapter adapter;
    String id;
    PopupWindow window;
    TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    View v_cancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_list);
        ButterKnife.bind(this);
        empty = findViewById(R.id.rl_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_empty.setText("还没有体检记录哦");
        mTitleTx.setText("日常体检数据");
        mTitleRight.setText("筛选");
        id = getIntent().getStringExtra("ID");
        adapter = new DailyItemAdapter(this, this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This id is the long row id from the adapter, which shadows the account id field;
                // a row id of 0 opens the month picker instead of a record.
                if (id == 0) {
                    clickFilter();
                } else {
                    DailyItem item = (DailyItem) parent.getItemAtPosition(position);
                    clickItem(item);
                }

            }
        });
        // The adapter is created and attached above, so getData can clear and fill it; the popup
        // and picker are built next and are only used from later clicks.
        getData();
        initFilterWindow();
        showTime();
    }

    @Override
    public void setTvRight(CharSequence right) {
        mTitleRight.setText("筛选");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five options are cleared first so only the one matching filterSelect is
                // highlighted; each option is matched by the type code its click stores.
                clearSelect();
                // Codes are not positional: tv_3 stores 3 and tv_4 stores 2 in onClick, so here
                // case 3 highlights tv_3 and case 2 highlights tv_4; after tapping tv_4,
                // filterSelect is 2 and reopening shows tv_4 selected.
                switch (filterSelect) {
                    case 0:
                        tv_1.setSelected(true);
                        tv_1.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        tv_2.setSelected(true);
                        tv_2.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        tv_3.setSelected(true);
                        tv_3.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2:
                        tv_4.setSelected(true);
                        tv_4.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 4:
                        tv_5.setSelected(true);
                        tv_5.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                // The popup is MATCH_PARENT in both directions, so it covers the screen and
                // vBottom only supplies the window to attach to.
                window.showAtLocation(vBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * All five options and the cancel area share this activity as click listener, and onClick
     * tells them apart by view id.
     */
    void initFilterWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_window_filter, null);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
        tv_5 = (TextView) view.findViewById(R.id.tv_5);
        v_cancel = view.findViewById(R.id.v_cancel);

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        v_cancel.setOnClickListener(this);

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The translucent dark background dims the page behind the options; a PopupWindow needs a
        // background drawable to handle touches and dismissal the usual way.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#A0000000"));
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.anim.head_in);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.update();
    }


    /**
     * Empty means no month filter, so recordDate is left out of the request; otherwise it holds
     * the year-month text from DateUtils.getYM.
     */
    String filterTime = "";
    /**
     * Type code sent as "type"; the initial 0 matches tv_1.
     */
    int filterSelect = 0;

    /**
     * Builds the picker once without showing it; clickFilter shows it. Calendar months are
     * zero-based, so the month argument 1 is February, and the end of the range is the current
     * time.
     */
    public void showTime() {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(2015, 1, 1);
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Refetching keeps the current filterSelect, so type and month filters combine; no
                // code here resets filterTime to empty.
                filterTime = DateUtils.getYM(date);
                getData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setDividerColor(getResources().getColor(R.color.halving_line))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setOutSideCancelable(false)
                .setRangDate(start, end)
                .build();
    }

    /**
     * Returns all five options to unselected with colour t6 before one is re-highlighted.
     */
    void clearSelect() {
        tv_1.setSelected(false);
        tv_1.setTextColor(getResources().getColor(R.color.t6));
        tv_2.setSelected(false);
        tv_2.setTextColor(getResources().getColor(R.color.t6));
        tv_3.setSelected(false);
        tv_3.setTextColor(getResources().getColor(R.color.t6));
        tv_4.setSelected(false);
        tv_4.setTextColor(getResources().getColor(R.color.t6));
        tv_5.setSelected(false);
        tv_5.setTextColor(getResources().getColor(R.color.t6));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                filterSelect = 0;
                window.dismiss();
                getData();
                break;
            case R.id.tv_2:
                filterSelect = 1;
                window.dismiss();
                getData();
                break;
            case R.id.tv_3:
                filterSelect = 3;
                window.dismiss();
                getData();
                break;
            case R.id.tv_4:
                filterSelect = 2;
                window.dismiss();
                getData();
                break;
            case R.id.tv_5:
                filterSelect = 4;
                window.dismiss();
                getData();
                break;
            case R.id.v_cancel:
                window.dismiss();
                break;

        }
    }

    @Override
    public void clickFilter() {
        // Depends on showTime having run in onCreate; before that timePickerView is null.
        timePickerView.show();

    }

    @Override
    public void clickItem(DailyItem item) {
        // Type 1 opens the assessment for this record, type 2 opens the daily monitor grid with
        // only the account ID, and type 4 shows a toast then opens the device report by record id;
        // any other type, such as 3, does nothing.
        switch (item.getType()) {
            case 1:
                Intent intent = new Intent(this, HealthAssessActivity.class);
                intent.putExtra("ID", "" + id);
                intent.putExtra("RECORDID", item.getId());
                startActivity(intent);
                break;
            case 2:
                Intent monitorIntent = new Intent(this, DailyMonitorActivity.class);
                monitorIntent.putExtra("ID", "" + id);
                startActivity(monitorIntent);
                break;
            case 4:
                ToastUtils.Tip("智能设备");
                Intent reportIntent = new Intent(this, ChinaDeviceReportDetailsActivity.class);
                reportIntent.putExtra("chinaDeviceReportRid", "" + item.getId());
                startActivity(reportIntent);
                break;
        }
    }

    void getData() {
        // Clearing first empties the list while the request is pending, so a failure leaves no
        // stale rows beneath the empty view.
        adapter.clearData();
        Map<String, String> map = new HashMap<>();
        map.put("accountId", id);
        map.put("type", filterSelect + "");
        if (!filterTime.equals("")) {
            map.put("recordDate", filterTime);
        }
        HttpHelper.getInstance().getRecordList(map).enqueue(new HTCallback<List<RecordItem>>() {
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                empty.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }

            @Override
            public void setData(Response<BaseResponse<List<RecordItem>>> data) {
                empty.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                if (data.body().getData() != null && data.body().getData().size() > 0) {
                    // Example: two months, the first holding three records and the second one,
                    // flatten to six rows: header, three records, header, one record.
                    List<DailyItem> items = new ArrayList<>();
                    for (RecordItem recordItem : data.body().getData()) {
                        // Header rows carry only the month text; type, id and the item flag stay
                        // unset, which keeps them apart from record rows.
                        DailyItem monthRow = new DailyItem();
                        monthRow.setTime(recordItem.getMonth());
                        items.add(monthRow);
                        for (RecordItem.Record item : recordItem.getList()) {
                            DailyItem recordRow = new DailyItem();
                            recordRow.setType(item.getType());
                            recordRow.setTime(item.getCreateDate());
                            recordRow.setId(item.getId());
                            recordRow.setUserId(item.getUserId());
                            recordRow.setItem(true);
                            items.add(recordRow);
                        }
                    }

                    adapter.setData(items);
                }
            }
        });
    }
}
