/*
 * Holds a member's level, level name, invite counts and balance as strings, plus the list of level
 * entries; every field starts empty rather than null.
 */
package com.torlatec.jus.tabmine.membercenter.model

class MemberCenterBean {
    /**
     * 用户的等级
     */
    var userLeve:String?=""

    /**
     * 	用户的等级名称
     */
    var levelName:String?=""

    /**
     * 自己邀请的人数
     */
    var directlyCount:String?=""

    /**
     * 一级邀请的人数
     */
    var indirectCount:String?=""

    /**
     * 用户的分润余额
     */
    var settlementBalance:String?=""

    var memberLevelList:MutableList<MemberListBean>?= mutableListOf()

    
}
