package com.torlatec.jus.common.api.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torlatec.jus.common.api.HttpResult;

import java.lang.reflect.Type;

import n.f0;

import org.json.JSONObject;

import q.e_2;

public class NormalResponseBodyConverter<T> implements e_2<f0, T> {
    private final Type mType;
    public NormalResponseBodyConverter(Type type) {
        mType = type;
    }
    @Override
    public T convert(f0 value){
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
                objectIfnull.setData(null);
                return (T) objectIfnull;
            }else if (code.equals("0") && !jo.isNull("data")){
                return JSON.parseObject(jo.toString(),mType);
            }
            else {
                final HttpResult<Object> obj = new HttpResult<>();
                obj.setCode(code);
                obj.setmsg(msg);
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
