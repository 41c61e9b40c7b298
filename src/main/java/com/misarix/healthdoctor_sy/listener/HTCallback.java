/*
 * Turns Retrofit callbacks for BaseResponse bodies into two hooks that subclasses implement,
 * setData and setErrorMessage. onResponse routes a parsed body by its result code. onFailure sends
 * transport errors to the same error hook, so callers handle every failure in one place.
 */
package com.misarix.healthdoctor_sy.listener;

import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit callbacks for BaseResponse. A result of 1 calls setData and a result of 0 calls
 * setErrorMessage. Any other result, or a body with result 1 but no data, gets no further handling
 * here.
 */
public abstract class HTCallback<T> implements Callback<BaseResponse<T>>,Constants {
    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        // A null body, as Retrofit gives for an unparsable or non-successful reply, is reported as
        // a generic service error instead of reaching setData.
        if(response.body()!=null){
            if(response.body().getResult()==STATUS_SUCCESS){
                LogHelper.e("setData");
                setData(response);
            }else if(response.body().getResult()==STATUS_ERROR){
                if(response.body().getError()!=null){
                    // Error code "1005" logs the whole account out through
                    // AccountManager.exitAccount, and only then passes the server message on to
                    // the subclass.
                    if(response.body().getError().getCode().equals("1005")){
                        AccountManager.getInstance().exitAccount();
                    }
                    setErrorMessage(response.body().getError().getMessage());
                }else {
                    setErrorMessage("服务异常");
                }
            }
        }else {
            LogHelper.e("setEmpty");
            setErrorMessage("服务异常");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable e) {
        LogHelper.e("error:"+e.toString());
        setErrorMessage(e.getMessage());
    }

    /**
     * Gets the whole Response, so implementations read body().getData() themselves; from
     * onResponse the body is always non-null here, but data may be null.
     */
    public abstract void setData(Response<BaseResponse<T>> response);
    public abstract void setErrorMessage(String msg);
}
