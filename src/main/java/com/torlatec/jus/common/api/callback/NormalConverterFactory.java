/*
 * Retrofit converter factory for plain JSON calls that log their traffic. Requests are serialized
 * without encryption, and responses are bound from the envelope without decryption, using the
 * declared type to handle empty data.
 */
package com.torlatec.jus.common.api.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NormalConverterFactory extends Converter.Factory{

    public NormalConverterFactory() {
    }

    public static NormalConverterFactory create() {
        return new NormalConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new NormalRequestBodyConverter<>();
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new NormalResponseBodyConverter<>(type);
    }
}
