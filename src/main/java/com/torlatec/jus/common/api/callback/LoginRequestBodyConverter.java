package com.torlatec.jus.common.api.callback;

import com.alibaba.fastjson.JSON;

import n.d0;
import n.x;

import q.e_2;

public class LoginRequestBodyConverter<T> implements e_2<T, d0> {
    private static final x MEDIA_TYPE = x.d("application/json; charset=UTF-8");
    @Override
    public d0 convert(T value) {
        String body2;
        String body = new String(JSON.toJSONBytes(value));
        body2 = body;
        return d0.d(MEDIA_TYPE,body2);
    }
}
