package com.torlatec.jus.common.api.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import n.d0;
import n.f0;

import q.e_2;
import q.n_2;

public class FastJsonConverterFactory extends e_2.a{
    public FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public e_2<?, d0> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n_2 retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }
    @Override
    public e_2<f0, ?> responseBodyConverter(Type type, Annotation[] annotations, n_2 retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }
}
