/*
 * Request body for a login that carries a phone number and an invite code together with device
 * details, client version, source and a third-party id; fastjson uses the @JSONField names as JSON
 * keys.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyInvitationLogin implements Serializable {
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
    @JSONField(name = "thirdPartyId")
    public String thirdPartyId;
    @JSONField(name = "source")
    public String source;
    @JSONField(name = "inviteCode")
    public String inviteCode;

    /**
     * Nine string parameters in an order unlike the field order: phone, inviteCode, source, then
     * the device fields, deviceToken, userVersion and last thirdPartyId; swapping two compiles
     * silently.
     */
    public BodyInvitationLogin(String phone, String inviteCode, String source, String equipmentName, String equipmentId, String equipmentType, String deviceToken, String userVersion, String thirdPartyId) {
        this.phone = phone;
        this.inviteCode = inviteCode;
        this.source = source;
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.userVersion = userVersion;
        this.thirdPartyId = thirdPartyId;
    }

    /**
     * The text lists phone, the device fields, userVersion and thirdPartyId; inviteCode and source
     * do not appear in it.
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
                ", thirdPartyId='" + thirdPartyId + '\'' +
                '}';
    }
}
