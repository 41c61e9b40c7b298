/*
 * Keeps session state in SharedPreferenceHelper (account, token, chat id and two boolean flags)
 * and runs the side effects of logging in and out. LoginSucess refreshes contacts and groups, then
 * getEm fetches chat credentials, stores the username as em_id and logs into EMClient with them.
 * exitAccount is also called by HTCallback on error code 1005. It blanks the stored account and
 * token, logs out of chat, clears or refreshes contact data, and restarts LoginActivity in a fresh
 * task. isLogin is derived only from the stored token.
 */
package com.misarix.healthdoctor_sy.manager;

import android.content.Intent;
import android.util.Log;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.EmInfo;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EmClientUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AccountManager {

    /**
     * Volatile is needed by the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built object.
     */
    static volatile AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }
    public void saveAccount(Account account){
        SharedPreferenceHelper.getInstance().setAccount(account);
    }
    public void exitAccount(){
        // The stored account is overwritten with an empty Account rather than removed, so
        // getAccount still returns an object after logout.
        Account account =new Account();
        getInstance().saveAccount(account);
        // An empty token is exactly what isLogin treats as logged out.
        getInstance().setToken("");
        EmClientUtils.logout();
        // Member rows are deleted at once, and refreshGroup also clears stored groups at once;
        // both refreshes then enqueue requests whose callbacks rewrite or clear the local tables
        // later.
        ContactManager.getInstance().deleteAllGroupMember();
        ContactManager.getInstance().refreshContact();
        ContactManager.getInstance().refreshGroup();
        MessageNumManager.getInstance().finish();
        EventBus.getDefault().post(new TypeNum());
        Intent intent = new Intent(HDApplication.getInstance(), LoginActivity.class);
        // NEW_TASK is required to start an activity from the Application context, and CLEAR_TASK
        // drops the existing back stack so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        HDApplication.getInstance().startActivity(intent);
        HDApplication.getInstance().isFirst=true;
        ToastUtils.Tip("登录失效 请重新登录");
    }
    public String getToken(){
        return SharedPreferenceHelper.getInstance().getString("token");
    }
    public void setToken(String token){
        SharedPreferenceHelper.getInstance().setString("token",token);
    }
    public String getEmid(){
        return SharedPreferenceHelper.getInstance().getString("em_id");
    }
    public void setEmid(String emid){
        SharedPreferenceHelper.getInstance().setString("em_id",emid);
    }
    public boolean isLogin(){
        // Example: after exitAccount the token is "", so this returns false.
        return !getInstance().getToken().equals("");
    }
    public Account getAccount(){
        return SharedPreferenceHelper.getInstance().getAccount();
    }
    public void LoginSucess(){
        ContactManager.getInstance().refreshGroup();
        ContactManager.getInstance().refreshContact();
        // The chat login request is enqueued alongside the two refresh requests, with no ordering
        // between their responses.
        getEm();
    }
    public void getEm(){
        HttpHelper.getInstance().getEmInfo().enqueue(new HTCallback<EmInfo>() {
            @Override
            public void setData(Response<BaseResponse<EmInfo>> response) {
                // HTCallback calls setData even when data is null, so this guard is the only
                // protection before reading the credentials.
                if (response.body().getData() == null) return;
                String EmName =response.body().getData().getUsername();
                String EmPass =response.body().getData().getPassword();
                // em_id is saved before the chat login is tried, so it is kept even if emLogin
                // fails.
                setEmid(EmName);
                emLogin(EmName , EmPass);
            }
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
    public void emLogin(String mEmId , String mEmPs){
        EMClient.getInstance().login(mEmId, mEmPs, new EMCallBack() {
            @Override
            public void onSuccess() {
                //加载所有群组和会话到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The server group fetch is wrapped so that its exception cannot escape onSuccess;
                // failures are only printed.
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.i("DegEM","LoginActivity+emLogin登陆成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.i("code",code+"     "+message);
                // A failed chat login is only logged; no retry or user message follows.
                if(204 == code){
                    Log.i("DegEM","LoginActivity+emLogin+onError"+code);
                }
                Log.i("EM","EM------>登录聊天服务器失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
    public void setShowUpdate(boolean isShow){
        SharedPreferenceHelper.getInstance().setboolean("update_show",isShow);
    }
    public boolean getShowUpdate(){
        return SharedPreferenceHelper.getInstance().getBoolean("update_show");
    }
    /**
     * Stored under "first_app" in preferences, separate from the HDApplication.isFirst field that
     * exitAccount sets.
     */
    public void setFistApp(boolean isFirst){
        SharedPreferenceHelper.getInstance().setboolean("first_app",isFirst);
    }
    public boolean getFistApp(){
        return SharedPreferenceHelper.getInstance().getBoolean("first_app");
    }

}
