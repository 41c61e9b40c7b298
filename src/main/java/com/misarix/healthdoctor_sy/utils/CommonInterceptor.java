package com.misarix.healthdoctor_sy.utils;

import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.manager.AccountManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameters every API call carries: the login token, the app id and the client kind.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("token", AccountManager.getInstance().getToken())
                .addQueryParameter("appId", Constant.APPID)
                .addQueryParameter("fm", "app")
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
