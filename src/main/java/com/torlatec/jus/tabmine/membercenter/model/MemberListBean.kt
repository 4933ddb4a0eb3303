/*
 * Describes one member level: its commission, subsidy and dividend rates and the invite counts and
 * levels it requires, with every value kept as a string.
 */
package com.torlatec.jus.tabmine.membercenter.model

/**
 * Every property is nullable but starts at an empty string, or at false for unlockLevel, so it
 * reads as null only after something assigns null to it.
 */
class MemberListBean {
    /**
     * 	可否解锁等级
     */
    var unlockLevel:Boolean?=false

    /**
     * 等级
     */
    var level:String?=""

    /**
     * 	等级名称
     */
    var levelDec:String?=""

    /**
     * 预估流水比例
     */
    var commissionRate:String?=""

    /**
     * 直推返佣利润
     */
    var directlyCommissionRate:String?=""

    /**
     * 间推返佣利润
     */
    var indirectCommissionRate:String?=""

    /**
     * 补贴利润比例
     */
    var subsidyRate:String?=""

    /**
     * 分红利润
     */
    var dividendRate:String?=""

    /**
     * 直推人数
     */
    var directlyCount:String?=""

    /**
     * 直推等级
     */
    var directlyLevel:String?=""

    /**
     * 直推等级名称
     */
    var directlyLevelName:String?=""

    /**
     * 间推人数
     */
    var indirectCount:String?=""

    /**
     * 间推等级
     */
    var indirectLevel:String?=""

    /**
     * 间推等级名称
     */
    var indirectLevelName:String?=""

    /**
     * 间推结算天数
     */
    var settlementDayCount:String?=""

    /**
     * 入金金额
     */
    var settlementBalance:String?=""

    /**
     * 等级图片
     */
    var levelPic:String?=""
    
}
