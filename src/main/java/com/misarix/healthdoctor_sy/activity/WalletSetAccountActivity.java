/*
 * Shows the user's withdrawal accounts in a list and lets a tap toggle whether that account is the
 * default. Tapping a row opens a confirm dialog whose text and request type depend on the row's
 * `getDeout()` value. Confirming calls `changeDefault`, which reloads the whole list through
 * `refresh` once the server reports success. `refresh` runs once from `onCreate` and again after
 * each successful change, so the list always mirrors the server.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.AccountItemAdapter;
import com.misarix.healthdoctor_sy.bean.AccountItem;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class WalletSetAccountActivity extends BaseUiActivity {

    @BindView(R.id.lv)
    ListView lv;
    /**
     * Holds the loaded `AccountItem` rows; the click handler reads `getDeout()` and `getId()` from
     * its data by list position.
     */
    AccountItemAdapter accountItemAdapter;

    @Override
    public void setTitle(TextView title) {
        title.setText("设置提现账户");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_set_account);
        ButterKnife.bind(this);
        accountItemAdapter = new AccountItemAdapter(this);
        lv.setAdapter(accountItemAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                boolean unSet = false;
                // A `getDeout()` of 0 is treated as not default, so the dialog offers to set it;
                // any other value offers to clear it.
                if(accountItemAdapter.getData().get(position).getDeout() == 0){
                    unSet = true;
                }else{
                    unSet = false;
                }
                // Read now, while `position` still matches the adapter data, since the dialog
                // callback runs later.
                final long cardId = accountItemAdapter.getData().get(position).getId();
                AlertDialog.Builder builder = new AlertDialog.Builder(WalletSetAccountActivity.this);
                if(unSet){
                    builder.setMessage("是否设置此账号为默认的提现账号");
                }else{
                    builder.setMessage("是否解除此账号为默认的提现账号");
                }
                // The anonymous dialog listener can only capture effectively final locals, hence
                // this copy of `unSet`.
                final boolean finalUnSet = unSet;
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(finalUnSet){
                            // Type 1 is sent to make the account the default, and type 2 to remove
                            // it, matching the two dialog messages above.
                            changeDefault(cardId,1);
                        }else{
                            changeDefault(cardId,2);
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // The first load happens only after the adapter and click listener are attached, so the
        // rows have a place to go.
        refresh();
    }

    void refresh(){
        // Clears the list before the request, so on a failed request the list stays empty and a
        // toast shows the message.
        accountItemAdapter.clearData();
        HttpHelper.getInstance().getCardList().enqueue(new HTCallback<List<AccountItem>>() {
            @Override
            public void setData(Response<BaseResponse<List<AccountItem>>> response) {
                // Replaces the adapter contents with the server's list; the tap handler relies on
                // these positions.
                accountItemAdapter.setData(response.body().getData());
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    void changeDefault(long id,int type){
        HttpHelper.getInstance().setCapitalDefault(id, type).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                // Reloads the list instead of patching one row, so every row's default flag comes
                // back from the server.
                refresh();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }
}
