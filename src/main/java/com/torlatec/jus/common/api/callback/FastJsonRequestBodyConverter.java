package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import app.codec.CodecUtils;

import n.d0;
import n.x;

import q.e_2;

public class FastJsonRequestBodyConverter<T> implements e_2<T, d0> {
    private static final x MEDIA_TYPE = x.d("application/json; charset=UTF-8");
    @Override
    public d0 convert(T value) {
        String body2;
        String body = new String(JSON.toJSONBytes(value));

        Log.e("RequestClient","请求参数明文: "+body);
        // 请求参数加密后再发送
        body2 = CodecUtils.encrypt(body);
        Log.e("RequestClient","请求参数明文: "+body2);
        return d0.d(MEDIA_TYPE,body2);
    }
}
