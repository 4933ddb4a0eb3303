/*
 * Carries a user's profile, balance and commission figures and invite details as public strings,
 * with no logic; being Serializable, it can be passed whole through Java serialization.
 */
package com.torlatec.jus.tabmine.login.model;

import java.io.Serializable;

public class User implements Serializable {

    public String userId;
    /**
     * Money values such as this balance are strings, so any arithmetic needs parsing first.
     */
    public String realBalance;
    public String rewardRuleType;
    public String lastMonthEstCommission;
    public String monthEstCommission;
    public String dayEstCommission;
    public String monthWithdraw;
    public String nickName;
    public String headUrl;
    public String levelName;
    public String levelPic;
    public String userLevel;
    public String phone;
    public String gender;
    public String createTime;
    public String customCode;
    public String invitationCode; // 邀请码
    public String hideWithdrawal;
    public String realPhone;
    public String supervisorPhone;
    public String supervisorRealPhone;
    public String inviteFlag;

}
