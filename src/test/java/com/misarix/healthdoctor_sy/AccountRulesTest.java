/*
 * Checks the account rules in three tests: which message HTCallback passes on for each kind of
 * server answer, and the client-side checks of the register and password-reset screens. The screen
 * tests type into fields, click, and read the latest toast after each click, so every step sees
 * the message the previous wrong input produced. Each screen test ends with a request that the
 * server refuses, and the screen must stay open.
 */
package com.misarix.healthdoctor_sy;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misarix.healthdoctor_sy.activity.ModifyPassWordActivity;
import com.misarix.healthdoctor_sy.activity.RegisterActivity;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;

import org.junit.Test;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the account jobs: the answers HTCallback hands on, the register and the password checks. */
public class AccountRulesTest extends AppTestBase {

    /** HTCallback: a refusal without an error and an empty answer read "服务异常", a failed call its own message, other results nothing. */
    @Test
    public void callbackBranches() {
        // Collects whatever reaches setData or setErrorMessage, in call order, so the one final
        // assertion checks both which method fired and the order.
        List<String> heard = new ArrayList<>();
        HTCallback<String> callback = new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                heard.add(response.body().getData());
            }

            @Override
            public void setErrorMessage(String msg) {
                heard.add(msg);
            }
        };
        // The TypeToken keeps the generic argument, so Gson builds a BaseResponse<String> rather
        // than a raw BaseResponse.
        Type type = new TypeToken<BaseResponse<String>>() {
        }.getType();
        // The Call argument is null in every invocation here, so the callback must work from the
        // Response alone. Result 0 with no error text is expected to be reported as "服务异常".
        callback.onResponse(null, Response.success(new Gson().<BaseResponse<String>>fromJson("{\"result\":0}", type)));
        // An HTTP 502 with an empty body must give the same "服务异常" as the refusal above.
        callback.onResponse(null, Response.<BaseResponse<String>>error(502, ResponseBody.create(null, "")));
        // Result 2 with data "x" must reach neither method: "x" is absent from the expected list.
        callback.onResponse(null, Response.success(new Gson().<BaseResponse<String>>fromJson("{\"result\":2,\"data\":\"x\"}", type)));
        // A failed call passes on the exception's own message, here "timeout".
        callback.onFailure(null, new SocketTimeoutException("timeout"));
        // Four calls but three entries, because the result-2 answer adds nothing.
        assertEquals(Arrays.asList("服务异常", "服务异常", "timeout"), heard);
    }

    /** The register checks in order; a known phone gets no code and a wrong code is refused by the server. */
    @Test
    public void registerChecks() {
        RegisterActivity register = open(RegisterActivity.class);
        // Ten digits, one short of DOCTOR's eleven, so the phone check fails first.
        type(register, R.id.et_phone, "1391234567");
        click(register, R.id.btn_finish);
        assertEquals("请检查手机号", toast());
        type(register, R.id.et_phone, DOCTOR);
        click(register, R.id.btn_finish);
        assertEquals("验证码不能为空", toast());
        type(register, R.id.et_code, "123456");
        click(register, R.id.btn_finish);
        assertEquals("密码不能为空", toast());
        // Letters only, so the format check rejects it even though both fields match.
        type(register, R.id.et_password, "abcdefgh");
        type(register, R.id.et_password_confirm, "abcdefgh");
        click(register, R.id.btn_finish);
        assertEquals("密码格式不对哦", toast());
        // The confirmation still holds "abcdefgh", so the mismatch check is reached next.
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.btn_finish);
        assertEquals("两次输入密码应该一致", toast());
        // DOCTOR is already registered on the server, so no code is sent. The button label stays
        // "获取验证码", so no countdown started.
        click(register, R.id.tv_send);
        assertTrue(until(() -> "该手机号已注册".equals(toast())));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.tv_send)).getText().toString());
        type(register, R.id.et_password_confirm, "abc12345");
        // The box must be ticked before the final submit, or the wrong-code answer would never be
        // requested.
        click(register, R.id.cb);
        click(register, R.id.btn_finish);
        assertTrue(until(() -> "验证码错误".equals(toast())));
        assertFalse(register.isFinishing());
    }

    /** The phone and password checks of a reset; a wrong code is refused by the server. */
    @Test
    public void passwordChecks() {
        ModifyPassWordActivity reset = open(ModifyPassWordActivity.class);
        click(reset, R.id.tv_get_code);
        assertEquals("手机号不能为空", toast());
        // Ten digits starting with 2, so the phone format check rejects it.
        type(reset, R.id.et_phoneNum, "2380000000");
        click(reset, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", toast());
        type(reset, R.id.et_phoneNum, DOCTOR);
        type(reset, R.id.et_code, "000000");
        // Digits only, so the format check rejects it although both password fields match.
        type(reset, R.id.et_psw, "12345678");
        type(reset, R.id.et_psw_again, "12345678");
        click(reset, R.id.btn_commit);
        assertEquals("密码格式不对哦", toast());
        // The second field still holds "12345678", so only the mismatch check can fail now.
        type(reset, R.id.et_psw, "abc12345");
        click(reset, R.id.btn_commit);
        assertEquals("前后两次输入的密码不一致,请重新输入", toast());
        type(reset, R.id.et_psw_again, "abc12345");
        click(reset, R.id.btn_commit);
        assertTrue(until(() -> "验证码错误".equals(toast())));
        assertFalse(reset.isFinishing());
    }
}
