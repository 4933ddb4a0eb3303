/*
 * Maps a plain {code, msg, data} envelope to the declared HttpResult type without decrypting
 * anything. Code 0 with empty data gets a placeholder. Code 0 with data is bound straight from the
 * original text by fastjson. Any other code keeps data, when present, in its raw string form.
 * Failures become a RuntimeException, and the body is closed on every exit.
 */
package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.torlatec.jus.common.api.HttpResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class LoginResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type mType;
    public LoginResponseBodyConverter(Type type) {
        mType = type;
    }
    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            JSONObject jo = new JSONObject(response);
            String code = jo.getString("code");
            String msg = jo.optString("msg","");
            // data 是空的 直接对 HttpResult 赋值并返回
            if (code.equals("0") && (jo.isNull("data") || jo.getString("data").isEmpty())){
                final HttpResult<Object> objectIfnull = new HttpResult<>();
                objectIfnull.setCode(code);
                objectIfnull.setmsg(msg);
                // mType must be parameterized. For HttpResult<List<Foo>> data becomes an empty
                // list; otherwise it becomes a bare Object.
                ParameterizedType pt = (ParameterizedType) mType;
                //类型泛型带 数组 声明返回 空的HttpResult
                if (Collection.class.isAssignableFrom(TypeUtils.getClass(pt.getActualTypeArguments()[0]))){
                    objectIfnull.setData(new ArrayList<>());
                    return (T) objectIfnull;
                }
                objectIfnull.setData(new Object());
                return (T) objectIfnull;
            }else if (code.equals("0") && !jo.isNull("data")){
                // The original response text is parsed directly, since nothing in the envelope was
                // rewritten.
                return JSON.parseObject(response,mType);
            }
            else {
                final HttpResult<Object> obj = new HttpResult<>();
                obj.setCode(code);
                obj.setmsg(msg);
                // Error data is kept for every non-zero code. An object or array comes back as its
                // JSON text, e.g. {"a":1} becomes the string {"a":1}.
                if (!jo.isNull("data")){
                   obj.setData(jo.getString("data"));
                }
                return (T) obj;
            }
        } catch (Exception e){
            Log.e("jsonException", mType.toString() + " convert: " + e.getMessage());
            throw new RuntimeException(e.getMessage());
        }finally {
            value.close();
        }
    }
}
