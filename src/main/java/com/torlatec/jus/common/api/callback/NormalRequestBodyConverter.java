package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import n.d0;
import n.x;

import q.e_2;

public class NormalRequestBodyConverter<T> implements e_2<T, d0> {
    public static final x MEDIA_TYPE = x.d("application/json; charset=UTF-8");
    @Override
    public d0 convert(T value) {
        String body2;
        String body = new String(JSON.toJSONBytes(value));
        Log.e("RequestClient","请求参数明文: "+body);

        // 不加密 直接发送
        body2 = body;
        return d0.d(MEDIA_TYPE,body2);
    }
}
