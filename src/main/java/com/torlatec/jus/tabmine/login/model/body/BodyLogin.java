/*
 * Request body pairing a phone number and code with device details, client version and a
 * third-party id; the @JSONField names are the keys fastjson writes.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 验证码登录
 */
public class BodyLogin implements Serializable {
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
    /**
     * Sent under the key code; the constructor takes it sixth, after deviceToken.
     */
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "thirdPartyId")
    public String thirdPartyId;

    /**
     * Eight string parameters, so the compiler cannot catch two swapped; code comes before
     * userVersion, and thirdPartyId comes last.
     */
    public BodyLogin(String phone, String equipmentName, String equipmentId, String equipmentType, String deviceToken, String code, String userVersion, String thirdPartyId) {
        this.phone = phone;
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.code = code;
        this.userVersion = userVersion;
        this.thirdPartyId = thirdPartyId;
    }

    /**
     * Concatenates all eight fields, code included, into one line of text.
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
                ", code='" + code + '\'' +
                ", thirdPartyId='" + thirdPartyId + '\'' +
                '}';
    }
}
