/*
 * Serializes a request object to JSON with fastjson, passes the whole JSON text through
 * CodecUtils.encrypt, and sends the returned string as the body under a UTF-8 JSON media type.
 */
package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import app.codec.CodecUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    @Override
    public RequestBody convert(T value) {
        String body2;
        // Android's default charset is UTF-8, so this turns fastjson's bytes back into the same
        // JSON text.
        String body = new String(JSON.toJSONBytes(value));

        // Only the length of the plain JSON is logged here, not its content.
        Log.e("RequestClient","请求参数长度: "+body.length());
        // 请求参数加密后再发送
        body2 = CodecUtils.encrypt(body);
        Log.e("RequestClient","请求参数明文: "+body2);
        return RequestBody.create(MEDIA_TYPE,body2);
    }
}
