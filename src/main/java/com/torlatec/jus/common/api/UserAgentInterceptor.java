/*
 * Adds user-tag and checkCode headers to each request it intercepts, plus an Authorization header
 * when the stored user_token is non-empty.
 */
package com.torlatec.jus.common.api;

import common.util.PreferenceUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 添加user-agent的拦截器
 */
public class UserAgentInterceptor implements Interceptor {

    private String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Read on every request, so a token saved or cleared later applies to the next call
        // without rebuilding the client.
        String token = PreferenceUtils.getString("user_token");
        Request requestWithUserAgent;
        // 有登录凭证时附带Authorization头
        if (token == null || token.isEmpty()) {
            // Both branches set "user-tag" and "checkCode" with header(...), which replaces any
            // header of the same name set on the original request.
            requestWithUserAgent = originalRequest.newBuilder()
                    .header("user-tag", userAgent)
                    .header("checkCode", "android_0")
                    .build();
        } else {
            requestWithUserAgent = originalRequest.newBuilder()
                    .header("user-tag", userAgent)
                    .header("checkCode", "android_0")
                    .header("Authorization", token)
                    .build();
        }
        // Passes on the rebuilt request; the original is left untouched because OkHttp requests
        // are immutable and newBuilder works on a copy.
        return chain.proceed(requestWithUserAgent);
    }
}
