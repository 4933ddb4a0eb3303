/*
 * Serializes the request object to JSON with fastjson and sends it as is, with no encryption and
 * no logging, under a UTF-8 JSON media type.
 */
package com.torlatec.jus.common.api.callback;

import com.alibaba.fastjson.JSON;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public class LoginRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    @Override
    public RequestBody convert(T value) {
        String body2;
        // This relies on the platform charset matching fastjson's UTF-8 output.
        String body = new String(JSON.toJSONBytes(value));
        body2 = body;
        return RequestBody.create(MEDIA_TYPE,body2);
    }
}
