package com.torlatec.jus.common.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 访问日志：请求方法、地址、返回码和耗时
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d("RequestClient", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
