/*
 * Builds fixed option lists for menus, tabs and filter pop-ups, with every value hard-coded. Each
 * loader allocates a new ArrayList on every call, fills it in a set order and returns it as a
 * read-only List, so no state is shared between calls or callers. Most loaders return Nav entries
 * that pair a mipmap icon id with a Chinese label. The rest build order filter groups, order
 * status tabs, member entries and fan categories from other model types. Insertion order is the
 * order callers receive.
 */
package com.torlatec.jus.tabmain.home.model

import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.FanItemBean
import com.torlatec.jus.tabmine.membercenter.model.MemberBean
import com.torlatec.jus.tabmine.order.model.CodeMgrVoListBean
import com.torlatec.jus.tabmine.order.model.OrderPopBean
import com.torlatec.jus.tabmine.order.model.OrderTitleBean

object DataFactory {
    /**
     * Four time ranges: today, yesterday, this month and last month. Status keeps its false
     * default.
     */
    fun loadData(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdsc, "今日"))
        list.add(Nav(R.mipmap.icon_mine_wdzj, "昨日"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "本月"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "上月"))
        return list
    }

    /**
     * Eleven platform labels with the all option at index 0; from index 3 on, every entry reuses
     * the same icon id.
     */
    fun loadPlatform(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdsc, "全部"))
        list.add(Nav(R.mipmap.icon_mine_wdzj, "天猫"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "淘宝"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "拼多多"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "美团"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "饿了么"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "唯品会"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "京东"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "抖音"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "滴滴"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "苏宁易购"))
        return list
    }

    /**
     * Returns two groups in this order. Title 类型 with key_1 wraps list3, which holds the platform
     * labels. Title 平台 with key_2 wraps list2, which holds the two order-owner options. Every
     * option starts with false.
     */
    fun loadPopOrder(): List<OrderPopBean> {
        val list = ArrayList<OrderPopBean>()
        val list2 = ArrayList<CodeMgrVoListBean>()
        val list3 = ArrayList<CodeMgrVoListBean>()
        // Codes run 1 to 4 and then 7, while list2 takes 5 and 6, so all seven codes across the
        // two groups are distinct.
        list3.add(CodeMgrVoListBean("1", "全部", false))
        list3.add(CodeMgrVoListBean("2", "天猫", false))
        list3.add(CodeMgrVoListBean("3", "淘宝", false))
        list3.add(CodeMgrVoListBean("4", "拼多多", false))
        list3.add(CodeMgrVoListBean("7", "美团", false))
        list2.add(CodeMgrVoListBean("5", "我的订单", false))
        list2.add(CodeMgrVoListBean("6", "粉丝订单", false))
        list.add(OrderPopBean("类型", "key_1", list3))
        list.add(OrderPopBean("平台", "key_2", list2))
        return list
    }

    /**
     * Each status tab pairs a label with a code string; the all tab carries an empty code, the
     * rest carry 12, 14, 3 and 13.
     */
    fun loadOrder(): List<OrderTitleBean> {
        val list = ArrayList<OrderTitleBean>()
        list.add(OrderTitleBean("全部", ""))
        list.add(OrderTitleBean("已付款", "12"))
        list.add(OrderTitleBean("已收货", "14"))
        list.add(OrderTitleBean("已结算", "3"))
        list.add(OrderTitleBean("已失效", "13"))
        return list
    }

    /**
     * Only the first entry is built with status true; the other three take the false default.
     */
    fun loadType(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdzj, "爆款", true))
        list.add(Nav(R.mipmap.icon_mine_gywm, "销量"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "最新"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "好评"))
        return list
    }

    /**
     * Four sort options, all keeping the false status default.
     */
    fun loadSearch(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdsc, "综合"))
        list.add(Nav(R.mipmap.icon_mine_wdzj, "销量"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "价格"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "上新"))
        return list
    }

    /**
     * Ten clothing categories; none passes a status, so all start false.
     */
    fun loadClothType(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdzj, "衬衫"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "Polo衫"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "卫衣"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "毛衣"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "T恤"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "牛仔裤"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "休闲裤"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "夹克"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "短裤"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "配饰"))
        return list
    }

    /**
     * Four message filters, beginning with the all-messages entry.
     */
    fun loadMessage(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdzj, "全部消息"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "系统通知"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "粉丝消息"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "收益消息"))
        return list
    }

    /**
     * Five platform shortcuts, each with its own platform icon rather than a shared one.
     */
    fun loadHomeFunData(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_pdd, "拼多多"))
        list.add(Nav(R.mipmap.icon_tb, "淘宝"))
        list.add(Nav(R.mipmap.icon_jd, "京东"))
        list.add(Nav(R.mipmap.icon_wph, "唯品会"))
        list.add(Nav(R.mipmap.icon_snyg, "苏宁易购"))
        return list
    }

    //我的模块
    fun loadMineServer(): List<Nav> {
        // Eleven service entries, each with a distinct icon id.
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_fs, "粉丝"))
        list.add(Nav(R.mipmap.icon_mine_wdsc, "我的收藏"))
        list.add(Nav(R.mipmap.icon_mine_wdzj, "我的足迹"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "关于我们"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "找回订单"))
        list.add(Nav(R.mipmap.icon_mine_jyfk, "建议反馈"))
        list.add(Nav(R.mipmap.icon_mine_plzl, "批量转链"))
        list.add(Nav(R.mipmap.icon_mine_xcsc, "宣传素材"))
        list.add(Nav(R.mipmap.icon_mine_yqhy, "邀请好友"))
        list.add(Nav(R.mipmap.icon_mine_zskf, "专属客服"))
        list.add(Nav(R.mipmap.icon_mine_cjwt, "常见问题"))
        return list
    }

    /**
     * The same four status labels as loadOrder without the all tab, built as Nav entries with
     * icons and no status code.
     */
    fun loadMineOrder(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_yfk, "已付款"))
        list.add(Nav(R.mipmap.icon_mine_ysh, "已收货"))
        list.add(Nav(R.mipmap.icon_mine_yjs, "已结算"))
        list.add(Nav(R.mipmap.icon_mine_ysx, "已失效"))
        return list
    }

    /**
     * Four content tabs whose status all defaults to false, whereas loadType sets its first entry
     * true.
     */
    fun loadCircle(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_mine_wdzj, "爆款"))
        list.add(Nav(R.mipmap.icon_mine_gywm, "快报"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "省钱攻略"))
        list.add(Nav(R.mipmap.icon_mine_zhdd, "宣传素材"))
        return list
    }

    /**
     * Seven entries share first argument 2 and number 1 to 7 in the second; the first two pass
     * true and the other five pass false.
     */
    fun loadMember(): List<MemberBean> {
        val list = ArrayList<MemberBean>()
        list.add(MemberBean("2", "1", true))
        list.add(MemberBean("2", "2", true))
        list.add(MemberBean("2", "3", false))
        list.add(MemberBean("2", "4", false))
        list.add(MemberBean("2", "5", false))
        list.add(MemberBean("2", "6", false))
        list.add(MemberBean("2", "7", false))
        return list
    }

    /**
     * Five activity entries; only the first passes status true, and the other four pass false
     * explicitly.
     */
    fun loadHomeActivity(): List<Nav> {
        val list = ArrayList<Nav>()
        list.add(Nav(R.mipmap.icon_activity_tm, "9.9特卖", true))
        list.add(Nav(R.mipmap.icon_activity_ms, "限时秒杀", false))
        list.add(Nav(R.mipmap.icon_activity_mj, "超级满减", false))
        list.add(Nav(R.mipmap.icon_activity_bt, "百亿补贴", false))
        list.add(Nav(R.mipmap.icon_activity_gy, "高佣专区", false))
        return list
    }

    /**
     * Two fan categories with codes 1 and 2, both created with false.
     */
    fun loadFans():List<FanItemBean>{
        val list = ArrayList<FanItemBean>()
        list.add(FanItemBean("有效粉丝","1",false))
        list.add(FanItemBean("无效粉丝","2",false))
        return list
    }
}
