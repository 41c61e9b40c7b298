package com.misarix.healthdoctor_sy.manager;

import android.text.TextUtils;

import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Response;

public class PhoneNumManager {

    static volatile PhoneNumManager instance;

    public static PhoneNumManager getInstance() {
        if (instance == null) {
            synchronized (PhoneNumManager.class) {
                if (instance == null) {
                    instance = new PhoneNumManager();
                }
            }
        }
        return instance;
    }

    public static void getIdentifyCode2(HashMap<String,String> map, final TimerDown timer){
        if (TextUtils.isEmpty(map.get("phone"))) {
            ToastUtils.Tip("手机号不能为空");
            return;
        }
        if (!checkPhoneNumber(map.get("phone"))) {
            ToastUtils.Tip("请输入正确的手机号码");
            return;
        }
        HttpHelper.getInstance().getIdentifyCode2(map).enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                timer.start();
            }
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                timer.onFinish();
            }
        });
    }

    public static boolean checkPhoneNumber(String number){
        Pattern patternPhone = Pattern.compile("^1[0-9]{10}$"); //以1开头的11个数字
        return patternPhone.matcher(number).matches();
    }


}
