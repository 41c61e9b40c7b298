/*
 * Lists the account's balance records. On creation it binds the ListView, attaches an empty
 * BalanceDetailAdapter and requests the capital list once through HttpHelper. The returned list is
 * handed straight to the adapter; on failure only a toast with the error text is shown.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.BalanceDetailAdapter;
import com.misarix.healthdoctor_sy.bean.BalanceDetail;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class WalletBalanceDetailActivity extends BaseUiActivity {


    BalanceDetailAdapter adapter;

    @BindView(R.id.lv)
    ListView lv;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("账户明细");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance);
        ButterKnife.bind(this);
        // The adapter is attached before the request starts, so the callback always has a live
        // adapter to fill.
        adapter = new BalanceDetailAdapter(this);
        lv.setAdapter(adapter);
        setData();
    }

    /**
     * Package-private fetch. The callback's own setData(Response) is a separate overload inside
     * the anonymous class, not a recursive call to this method.
     */
    void setData() {
        HttpHelper.getInstance().getCapitalList().enqueue(new HTCallback<List<BalanceDetail>>() {
            @Override
            public void setData(Response<BaseResponse<List<BalanceDetail>>> response) {
                adapter.setData(response.body().getData());
            }

            @Override
            public void setErrorMessage(String errorMsg) {
                ToastUtils.Tip(errorMsg);
            }
        });
    }
}
