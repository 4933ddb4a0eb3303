package com.torlatec.jus.common.api;

import lib.common.android.util.PreferenceUtils;

import java.io.IOException;

import n.c0;
import n.e0;
import n.w;

/**
 * 添加user-agent的拦截器
 */
public class UserAgentInterceptor implements w {

    /**
     * Sent as the "user-tag" header value on every request.
     */
    private String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Reads the token again on every request, so a login or logout takes effect on the next call
     * without rebuilding the client.
     */
    @Override
    public e0 intercept(w.a chain) throws IOException {
        c0 originalRequest = chain.S();

        // A missing or empty stored token is treated the same way: no Authorization header is
        // sent.
        String token = PreferenceUtils.getString("user_token");
        c0 requestWithUserAgent;
        // 有登录凭证时附带Authorization头
        if (token == null || token.isEmpty()) {
            // Both branches set "user-tag" and "checkCode" with .h(...). If these work the way
            // OkHttp's header() does, they replace any header of the same name set on the original
            // request.
            requestWithUserAgent = originalRequest.h()
                    .h("user-tag", userAgent)
                    .h("checkCode", "android_0")
                    .b();
        } else {
            // The token is sent exactly as stored, with no scheme prefix added, so any prefix the
            // server expects must already be part of the saved value.
            requestWithUserAgent = originalRequest.h()
                    .h("user-tag", userAgent)
                    .h("checkCode", "android_0")
                    .h("Authorization", token)
                    .b();
        }
        // Passes the rewritten request on. The original request object is left unchanged.
        return chain.e(requestWithUserAgent);
    }
}
