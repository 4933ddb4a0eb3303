/*
 * Request body holding a token plus device details and client version; each field's @JSONField
 * name sets its key when fastjson serializes it, and toString gives a readable dump of every
 * field.
 */
package com.torlatec.jus.tabmine.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyDestroyLogin implements Serializable {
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
     * All six parameters are strings, and their order differs from the field order, so swapped
     * arguments compile without error; check the order against this signature at call sites.
     */
    public BodyDestroyLogin(String token, String equipmentName, String equipmentId, String equipmentType, String deviceToken, String userVersion) {
        this.token = token;
        this.equipmentName = equipmentName;
        this.equipmentId = equipmentId;
        this.equipmentType = equipmentType;
        this.deviceToken = deviceToken;
        this.userVersion = userVersion;
    }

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
