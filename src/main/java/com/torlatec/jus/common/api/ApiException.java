package com.torlatec.jus.common.api;

/**
 * 服务端返回非 "0" 的 code 时抛出；type 为服务端的 code，data 为原样的 data
 */
public class ApiException extends RuntimeException {
    public final String type;
    public final String data;

    public ApiException(String type, String data, String msg) {
        super(msg);
        this.type = type;
        this.data = data;
    }
}
