package com.torlatec.jus.common.api;

/**
 * 接口返回的统一结构 {code, msg, data}，code 为 "0" 时成功
 */
public class HttpResult<T> {
    public String code;
    public String msg;
    public T data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setmsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
