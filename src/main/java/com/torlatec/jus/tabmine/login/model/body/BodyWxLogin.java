/*
 * Request body with device details, client version and a third-party id but no phone, code or
 * token; fastjson writes each field under its @JSONField name.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyWxLogin implements Serializable {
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


    /**
     * Six strings: the four device fields first, then thirdPartyId, then userVersion last; the
     * order differs from the field order.
     */
    public BodyWxLogin(String equipmentName, String equipmentId, String equipmentType, String deviceToken, String thirdPartyId, String userVersion) {
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.thirdPartyId = thirdPartyId;
        this.userVersion = userVersion;
    }

    /**
     * In this text thirdPartyId appears under the label code, and the first entry follows a
     * leading comma.
     */
    @Override
    public String toString() {
        return "BodyLogin{" +
                ", userVersion='" + userVersion + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", code='" + thirdPartyId + '\'' +
                '}';
    }
}
