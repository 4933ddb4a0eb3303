/*
 * Serializes the request object to JSON with fastjson, logs the full text, and sends it unchanged
 * as a UTF-8 JSON body.
 */
package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public class NormalRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Declared public, so other classes can read this media type.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    @Override
    public RequestBody convert(T value) {
        String body2;
        String body = new String(JSON.toJSONBytes(value));
        // The entire body is logged at error level, whatever its size.
        Log.e("RequestClient","请求参数明文: "+body);

        // 不加密 直接发送
        body2 = body;
        return RequestBody.create(MEDIA_TYPE,body2);
    }
}
