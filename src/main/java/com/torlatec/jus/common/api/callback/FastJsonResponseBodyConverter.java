/*
 * Turns an encrypted {code, msg, data} envelope into the declared HttpResult type. The body is
 * read once as text and inspected with org.json to choose a branch by code. On success the
 * encrypted data string is decrypted, put back as a real JSON array, object or plain value, and
 * fastjson binds the rewritten envelope to mType. Other codes get a hand-built HttpResult without
 * data, except 40311, whose data is decrypted and kept as a string.
 */
package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.torlatec.jus.common.api.HttpResult;

import app.codec.CodecUtils;
import app.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Full declared return type, e.g. HttpResult<List<Foo>>; the empty-data branch casts it to
     * ParameterizedType.
     */
    private final Type mType;
    public FastJsonResponseBodyConverter(Type type) {
        mType = type;
    }
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be read only once, so every branch below works from this string.
        String response = value.string();
            try {
                JSONObject jo = new JSONObject(response);
                // A missing code throws and ends in the catch; a numeric code comes back as text,
                // e.g. 0 becomes "0".
                String code = jo.getString("code");
                String msg = jo.optString("msg","");
                // data 是空的 直接对 HttpResult 赋值并返回
                if (code.equals("0") && (jo.isNull("data") || jo.getString("data").isEmpty())){
                    final HttpResult<Object> objectIfnull = new HttpResult<>();
                    objectIfnull.setCode(code);
                    objectIfnull.setmsg(msg);
                    // If mType is not parameterized this cast throws ClassCastException, which the
                    // catch turns into a RuntimeException.
                    ParameterizedType pt = (ParameterizedType) mType;
                    //类型泛型带 数组 声明返回 空的HttpResult
                    if (Collection.class.isAssignableFrom(TypeUtils.getClass(pt.getActualTypeArguments()[0]))){
                        objectIfnull.setData(new ArrayList<>());
                        return (T) objectIfnull;
                    }
                    objectIfnull.setData(new Object());
                    return (T) objectIfnull;
                }
                // data 不为空 解密后按 array、value 或对象 解析
                else if (code.equals("0") && !jo.isNull("data")) {
                    // 请求回来 在此解密数据
                    String strdata = jo.getString("data");

                    String decryptValue;
                    // The data field holds encrypted text. Decrypting it yields the JSON for the
                    // payload.
                    decryptValue = CodecUtils.decrypt(strdata);

                    // The decrypted text is classified so it can be reinserted as the matching
                    // org.json node. Putting the raw string back would hand fastjson a quoted
                    // string where the target type expects an array or object.
                    JsonUtils.JsonType type = JsonUtils.parse(decryptValue).getType();
                    if (JsonUtils.JsonType.Array.equals(type)) {
                        jo.put("data", new JSONArray(decryptValue));
                        Log.e("json","data -------: " + decryptValue.length());
                        // Serializing the whole envelope again lets fastjson bind code, msg and
                        // the now-structured data to mType in one pass.
                        return JSON.parseObject(jo.toString(), mType);
                    } else if (JsonUtils.JsonType.Value.equals(type)) {
                        jo.put("data", decryptValue);
                        Log.e("json","data -------: " + decryptValue.length());
                        return JSON.parseObject(jo.toString(), mType);
                    }
                    // Anything not classified as an array or a value is parsed as an object. Text
                    // that is not a JSON object throws here and ends in the catch.
                    jo.put("data", new JSONObject(decryptValue));
                    Log.e("json","data -------: " + decryptValue.length());
                    return JSON.parseObject(jo.toString(), mType);
                }

                else if (code.equals("40311")){
                    // 该错误码的 data 也需要解密 存入结果
                    String strdata = jo.getString("data");
                    // For this code the data is decrypted but stored as a plain string, whatever
                    // the declared data type is, so callers must read it as text. A missing data
                    // key throws above.
                    String erData = CodecUtils.decrypt(strdata);
                    final HttpResult<Object> obj = new HttpResult<>();
                    obj.setCode(code);
                    obj.setmsg(msg);
                    obj.setData(erData);

                    return (T) obj;
                }

                else {
                    // Any other code, including failures, returns only code and msg; data is left
                    // unset.
                    final HttpResult<Object> obj = new HttpResult<>();
                    obj.setCode(code);
                    obj.setmsg(msg);
                    return (T) obj;
                }

            }catch (Exception e){
                // Parse and decryption failures are handled alike. Only the message is rethrown,
                // so the original exception type and stack are not carried on.
                Log.e("jsonException", mType.toString() + " convert: " + e.getMessage());
                throw new RuntimeException(e.getMessage());
            }finally {
                // Runs on every exit from the try, so the body is released even when conversion
                // fails.
                value.close();
            }
    }
}
