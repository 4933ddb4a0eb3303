/*
 * Retrofit converter factory that pairs an encrypting request converter with a decrypting response
 * converter. Retrofit asks it for converters per service method, and only the response converter
 * is handed the declared return type, which it needs to read the HttpResult type argument.
 */
package com.torlatec.jus.common.api.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory{
    public FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The request type and annotations are ignored, so every body takes the same
        // serialize-then-encrypt path.
        return new FastJsonRequestBodyConverter<>();
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }
}
