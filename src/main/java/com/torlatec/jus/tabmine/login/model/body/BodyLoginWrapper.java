/*
 * Wraps a payload string and its sign string under the two JSON keys data and sign.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyLoginWrapper implements Serializable {
    @JSONField(name = "sign")
    public String sign;
    @JSONField(name = "data")
    public String data;

    /**
     * Takes data first, then sign.
     */
    public BodyLoginWrapper(String data, String sign) {
        this.data = data;
        this.sign = sign;
    }
}
