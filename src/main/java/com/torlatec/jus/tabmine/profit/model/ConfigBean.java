/*
 * Holds withdrawal limits and notes as strings, so callers parse the amounts and counts before
 * comparing them.
 */
package com.torlatec.jus.tabmine.profit.model;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    public String type;
    public String limitLevel;
    public String minAmount;  // 最小提现金额
    public String maxAmount; // 最大可提现金额
    public String maxFrequency; // 最大提现次数
    public String freeAmount; // 免手续费提现金额
    public String withdrawDateExplain; // 提现到账时间说明
}
