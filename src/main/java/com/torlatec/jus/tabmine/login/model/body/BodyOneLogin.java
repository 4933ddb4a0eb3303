/*
 * Request body of a token with device details and client version, the same fields as
 * BodyDestroyLogin; fastjson writes each field under its @JSONField name.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyOneLogin implements Serializable {
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "userVersion")
    public String userVersion;
    @JSONField(name = "deviceToken")
    public String deviceToken;
    @JSONField(name = "equipmentId")
    public String equipmentId;
    @JSONField(name = "equipmentName")
    public String equipmentName;
    @JSONField(name = "equipmentType")
    public String equipmentType;

    /**
     * Six string parameters: token, then equipmentName, equipmentId, equipmentType, deviceToken
     * and userVersion; the order differs from the field order, so check call sites when editing.
     */
    public BodyOneLogin(String token, String equipmentName, String equipmentId, String equipmentType, String deviceToken, String userVersion) {
        this.token = token;
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.userVersion = userVersion;
    }

    /**
     * Joins all six fields into one line of text.
     */
    @Override
    public String toString() {
        return "BodyLogin{" +
                "token='" + token + '\'' +
                ", userVersion='" + userVersion + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                '}';
    }
}
