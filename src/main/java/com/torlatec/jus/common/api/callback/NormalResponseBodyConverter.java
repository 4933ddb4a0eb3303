/*
 * Maps a plain {code, msg, data} envelope to the declared HttpResult type and logs the raw
 * response first. Code 0 with empty data gets a placeholder chosen from mType's first type
 * argument. Code 0 with data is bound by fastjson. Other codes return only code and msg. Because
 * string() sits inside the try, read failures also become a RuntimeException, and the body is
 * closed on every exit.
 */
package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.torlatec.jus.common.api.HttpResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class NormalResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type mType;
    public NormalResponseBodyConverter(Type type) {
        mType = type;
    }
    @Override
    public T convert(ResponseBody value){
        try {
        String response = value.string();
        Log.e("json","data -------: " +response);
            JSONObject jo = new JSONObject(response);
            String code = jo.getString("code");
            String msg = jo.optString("msg","");
            // data 是空的 直接对 HttpResult 赋值并返回
            if (code.equals("0") && (jo.isNull("data") || jo.getString("data").isEmpty())){
               final HttpResult<Object> objectIfnull = new HttpResult<>();
                objectIfnull.setCode(code);
                objectIfnull.setmsg(msg);
                // RxJava 不能发送 null：列表类型给空列表，其余给空对象
                Type dataType = ((ParameterizedType) mType).getActualTypeArguments()[0];
                // Example: HttpResult<List<Foo>> gets an empty ArrayList, while HttpResult<String>
                // gets a bare Object rather than an empty string.
                objectIfnull.setData(Collection.class.isAssignableFrom(TypeUtils.getClass(dataType)) ? new ArrayList<>() : new Object());
                return (T) objectIfnull;
            }else if (code.equals("0") && !jo.isNull("data")){
                // Binds from jo.toString(), the re-serialized envelope, rather than from the
                // original response text.
                return JSON.parseObject(jo.toString(),mType);
            }
            else {
                final HttpResult<Object> obj = new HttpResult<>();
                obj.setCode(code);
                obj.setmsg(msg);
                // Data is dropped for non-zero codes, so callers see only code and msg.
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
