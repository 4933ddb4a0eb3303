package com.torlatec.jus.common.api;

import io.reactivex.functions.Function;

/**
 * 取出 HttpResult 的 data；code 不为 "0" 时抛出 ApiException
 */
public class HttpResultFuc<T> implements Function<HttpResult, T> {
    @Override
    @SuppressWarnings("unchecked")
    public T apply(HttpResult result) throws Exception {
        if (!"0".equals(result.code)) {
            throw new ApiException(result.code, result.data == null ? null : String.valueOf(result.data), result.msg);
        }
        return (T) result.data;
    }
}
