/*
 * Shows the wallet balance from the server and opens the detail, account setup and withdrawal
 * screens. refresh loads the balance on create and again when the withdrawal screen returns
 * RESULT_OK.
 */
package com.misarix.healthdoctor_sy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Wallet;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.NumberUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

public class MyWalletActivity extends BaseNetActivity {

    /**
     * Request code for the withdrawal screen; onActivityResult does not check it.
     */
    final int TurnOutRequest = 1;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Balance in the main currency unit; stays 0 until the first refresh succeeds, so a withdrawal
     * opened earlier receives 0.
     */
    float balance = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        refresh();
    }

    @Override
    public void refresh() {
        HttpHelper.getInstance().getWalletInfo().enqueue(new HTCallback<Wallet>() {
            @Override
            public void setData(Response<BaseResponse<Wallet>> response) {
                // The server's "uses" value is divided by 100, so 12345 becomes 123.45, then
                // formatted by NumberUtils.toPrice.
                balance = response.body().getData().getUses()/100f;
                tvBalance.setText(NumberUtils.toPrice(balance));
            }

            @Override
            public void setErrorMessage(String s) {
                ToastUtils.Tip(s);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_detail, R.id.rl_set_account, R.id.rl_turn_out})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_detail:
                startActivity(new Intent(MyWalletActivity.this,WalletBalanceDetailActivity.class));
                break;
            case R.id.rl_set_account:
                startActivity(new Intent(MyWalletActivity.this,WalletSetAccountActivity.class));
                break;
            case R.id.rl_turn_out:
                intent = new Intent(MyWalletActivity.this,WalletTurnOutActivity.class);
                // The current float balance is passed under "PRICE"; a result is expected back.
                intent.putExtra("PRICE",balance);
                startActivityForResult(intent,TurnOutRequest);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK reloads the balance; other results leave it as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                refresh();
                break;
        }
    }
}
