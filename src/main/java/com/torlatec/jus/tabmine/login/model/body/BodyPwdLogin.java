/*
 * Request body pairing a phone number and password with device details and client version;
 * fastjson serializes each field under its @JSONField name.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyPwdLogin implements Serializable {
    @JSONField(name = "phone")
    public String phone; // 用户手机号码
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
    @JSONField(name = "password")
    public String password;

    /**
     * Seven string parameters; password comes sixth, between deviceToken and userVersion, and a
     * swapped pair compiles without error.
     */
    public BodyPwdLogin(String phone, String equipmentName, String equipmentId, String equipmentType, String deviceToken, String password, String userVersion) {
        this.phone = phone;
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.password = password;
        this.userVersion = userVersion;
    }

    /**
     * The text includes every field, password among them, so anything that prints this object
     * prints the password too.
     */
    @Override
    public String toString() {
        return "BodyLogin{" +
                "phone='" + phone + '\'' +
                ", userVersion='" + userVersion + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
