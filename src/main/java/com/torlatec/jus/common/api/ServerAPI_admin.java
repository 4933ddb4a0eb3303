/*
 * Maps each account, income, fans, message, collection and footprint action to one Retrofit call;
 * every call is a POST except getCustomInviteCode, which is a GET. Objects passed as @Body are
 * turned into the request body by the Retrofit instance's converter. settleDetails, withDrawalList
 * and orderList take a plain Object and updateCustomInviteCode takes a Map, so any shape the
 * converter accepts is sent. Several pairs share one body type, including collection and
 * fetchFootAddData, collectDel and footprintDel, msgRead and deleteMessageById, and
 * bindSettleBankInfo and updateSettleBankInfo, so changing that model changes both requests.
 * getBankInfoByCardNumber puts the card number into the path, where Retrofit percent-encodes it by
 * default.
 */
package com.torlatec.jus.common.api;

import com.torlatec.jus.common.model.BodyAddEnterPrise;
import com.torlatec.jus.common.model.BodyAuth;
import com.torlatec.jus.common.model.BodyAuthBind;
import com.torlatec.jus.common.model.BodyAuthLoginBind;
import com.torlatec.jus.common.model.BodyBindCode;
import com.torlatec.jus.common.model.BodyBindSettleBankInfo;
import com.torlatec.jus.common.model.BodyCollect;
import com.torlatec.jus.common.model.BodyCollectionAdd;
import com.torlatec.jus.common.model.BodyDelCollection;
import com.torlatec.jus.common.model.BodyDict;
import com.torlatec.jus.common.model.BodyEnterRecord;
import com.torlatec.jus.common.model.BodyFansDetail;
import com.torlatec.jus.common.model.BodyFansList;
import com.torlatec.jus.common.model.BodyFileOcr;
import com.torlatec.jus.common.model.BodyGetPassword;
import com.torlatec.jus.common.model.BodyHistory;
import com.torlatec.jus.common.model.BodyIncome;
import com.torlatec.jus.common.model.BodyInvite;
import com.torlatec.jus.common.model.BodyJump;
import com.torlatec.jus.common.model.BodyLinkShare;
import com.torlatec.jus.common.model.BodyMessage;
import com.torlatec.jus.common.model.BodyMessageId;
import com.torlatec.jus.common.model.BodyMessageList;
import com.torlatec.jus.common.model.BodyNewIncome;
import com.torlatec.jus.common.model.BodyPhoneVerify;
import com.torlatec.jus.common.model.BodyRegister;
import com.torlatec.jus.common.model.BodySetFlag;
import com.torlatec.jus.common.model.BodySubmit;
import com.torlatec.jus.common.model.BodyTask;
import com.torlatec.jus.common.model.BodyTbDict;
import com.torlatec.jus.common.model.BodyUpdateAvatar;
import com.torlatec.jus.common.model.BodyUpdatePassword;
import com.torlatec.jus.common.model.BodyUserModify;
import com.torlatec.jus.common.model.BodyWithDetail;
import com.torlatec.jus.common.model.BodyWithDraw;
import com.torlatec.jus.common.model.BodyZfbUnBind;
import com.torlatec.jus.common.model.CommonListBean;
import com.torlatec.jus.common.model.CommonPage;
import com.torlatec.jus.common.model.SourceModel;
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean;
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean;
import com.torlatec.jus.tabmain.home.commodity.model.PDDQueryBean;
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean;
import com.torlatec.jus.tabmine.bankcard.model.WithdrawBankInfoBean;
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean;
import com.torlatec.jus.tabmine.fans.model.FansBean;
import com.torlatec.jus.tabmine.fans.model.FansDetail;
import com.torlatec.jus.tabmine.fans.model.FansDetailBean;
import com.torlatec.jus.tabmine.fans.model.FansStatBean;
import com.torlatec.jus.tabmine.invitfriends.model.InviteFriendBean;
import com.torlatec.jus.tabmine.login.model.User;
import com.torlatec.jus.tabmine.membercenter.model.MemberCenterBean;
import com.torlatec.jus.tabmine.message.model.MessageListBean;
import com.torlatec.jus.tabmine.order.model.OrderJumpBean;
import com.torlatec.jus.tabmine.order.model.OrderListBean;
import com.torlatec.jus.tabmine.profit.model.BankContactBean;
import com.torlatec.jus.tabmine.profit.model.BodyAuthBindList;
import com.torlatec.jus.tabmine.profit.model.CustomInviteCode;
import com.torlatec.jus.tabmine.profit.model.DetailCountBean;
import com.torlatec.jus.tabmine.profit.model.HistoryBean;
import com.torlatec.jus.tabmine.profit.model.ProfitBean;
import com.torlatec.jus.tabmine.profit.model.ProfitNewBean;
import com.torlatec.jus.tabmine.profit.model.RevenueAccountBean;
import com.torlatec.jus.tabmine.profit.model.SettleDetailsBean;
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean;
import com.torlatec.jus.tabmine.setting.model.PushSetBean;
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for the shopping, income, fans, messages and account endpoints. Every call
 * returns an Observable stream wrapping HttpResult, so nothing is sent until the caller subscribes. Paths
 * starting with "/" resolve against the host root of the base URL and drop any path segment in it.
 * The "app/..." paths have no leading slash, so they resolve relative to the base URL's own path
 * instead.
 */
public interface ServerAPI_admin {
    ///////////////////////////////////////////////////////////////////////////
    // 首页
    ///////////////////////////////////////////////////////////////////////////
    //拼多多授权绑定
    @POST("/shopping/pdd/member/auth")
    Observable<HttpResult<AuthBean>> auth();

    //拼多多查询绑定
    @POST("/shopping/pdd/member/authQuery")
    Observable<HttpResult<PDDQueryBean>> authQuery();

    //通用配置
    @POST("/shopping/common/config")
    Observable<HttpResult<Object>> config();

    //申请入驻
    @POST("/enterpriseAuth/addEnterpriseAuth")
    Observable<HttpResult<Object>> addEnterprise(@Body BodyAddEnterPrise bodyAddEnterPrise);

    ///////////////////////////////////////////////////////////////////////////
    // 我的
    ///////////////////////////////////////////////////////////////////////////
    //我的页面新数据接口
    @POST("/shopping/user/my/home")
    Observable<HttpResult<User>> getSelfInfo();

    //历史收益
    @POST("/shopping/userIncome/incomeRecords")
    Observable<HttpResult<CommonListBean<HistoryBean>>> incomeRecords(@Body BodyHistory bodyHistory);

    //收益概览
    @POST("/shopping/userIncome/incomeSummary")
    Observable<HttpResult<ProfitBean>> incomeSummary(@Body BodyIncome bodyIncome);

    //收支明细查询
    @POST("/shopping/userIncome/incomeStat")
    Observable<HttpResult<ProfitNewBean>> incomeStat(@Body BodyNewIncome bodyNewIncome);

    //提现详情
    @POST("/shopping/userWithDraw/info")
    Observable<HttpResult<String>> withDrawalDetail(@Body BodyWithDetail bodyWithDetail);

    //获取绑定类型
    @POST("/shopping/bind/list")
    Observable<HttpResult<String>> bindList();

    //绑定微信账号
    @POST("/shopping/bind/login")
    Observable<HttpResult<Object>> authLoginBind(@Body BodyAuthLoginBind bodyAuthLoginBind);

    //解绑微信账号
    @POST("/shopping/unbind/login")
    Observable<HttpResult<Object>> wxUnbind(@Body BodyAuthLoginBind bodyAuthLoginBind);

    //提现明细统计
    @POST("/shopping/userWithDraw/detailCount")
    Observable<HttpResult<DetailCountBean>> detailCount();

    //查询银行签约信息
    @POST("/shopping/userCashAccount/selectBankSign")
    Observable<HttpResult<BankContactBean>> selectBankSign();

    //收益账户列表
    @POST("/shopping/userCashAccount/userCashAccountList/v2")
    Observable<HttpResult<String>> userCashAccountList(@Body BodyAuthBindList bodyAuthBindList);


    //结算明细列表
    @POST("/shopping/userIncome/settleDetails")
    Observable<HttpResult<CommonListBean<SettleDetailsBean>>> settleDetails(@Body Object object);

    //获取个人定制邀请码
    @GET("/shopping/api/UserCustom/InviteCode/getCode")
    Observable<HttpResult<CustomInviteCode>> getCustomInviteCode();

    //修改或保存修改个人邀请码
    @POST("/shopping/api/UserCustom/InviteCode/saveOrUpdate")
    Observable<HttpResult<String>> updateCustomInviteCode(@Body Map<String, String> inviteCode);

    //提现记录
    @POST("/shopping/userWithDraw/list")
    Observable<HttpResult<CommonListBean<WithDrawalBean>>> withDrawalList(@Body Object object);

    //绑定提现银行信息
    @POST("/shopping/userCashAccount/bindSettleBankInfo")
    Observable<HttpResult<Object>> bindSettleBankInfo(@Body BodyBindSettleBankInfo bodyBindSettleBankInfo);

    //提现账户
    @POST("/shopping/userCashAccount/getSettleBankInfo")
    Observable<HttpResult<WithdrawBankInfoBean>> getSettleBankInfo();

    //根据卡号查询银行信息
    @POST("/shopping/userCashAccount/getBankNameByCard/{no}")
    Observable<HttpResult<BankInfoBean>> getBankInfoByCardNumber(@Path("no") String cardNumber);

    //更新提现信息
    @POST("/shopping/userCashAccount/editSettleBankInfo")
    Observable<HttpResult<Object>> updateSettleBankInfo(@Body BodyBindSettleBankInfo bodyBindSettleBankInfo);

    //解绑支付宝账号
    @POST("/shopping/userCashAccount/unbind")
    Observable<HttpResult<Object>> zfbUnbind(@Body BodyZfbUnBind bodyZfbUnBind);

    //授权绑定收益账户
    @POST("/shopping/userCashAccount/authBind")
    Observable<HttpResult<Object>> authBind(@Body BodyAuthBind bodyAuthBind);

    //我的粉丝
    @POST("/shopping/userFans/userFansList")
    Observable<HttpResult<CommonListBean<FansBean>>> userFansList(@Body BodyFansList bodyFansList);

    //我的邀请粉丝列表
    @POST("/shopping/user/invite")
    Observable<HttpResult<InviteFriendBean>> invite(@Body BodyInvite bodyInvite);

    //入账记录列表
    @POST("/shopping/userIncome/enterRecord/list")
    Observable<HttpResult<RevenueAccountBean>> enterRecordList(@Body BodyEnterRecord bodyEnterRecord);

    //提现
    @POST("/shopping/userWithDraw/withDraw")
    Observable<HttpResult<Object>> withDraw(@Body BodyWithDraw bodyWithDraw);

    //用户反馈
    @POST("/shopping/user/feedback")
    Observable<HttpResult<Object>> feedback(@Body BodySubmit bodySubmit);

    //查询指定商品订单
    @POST("/shopping/order/jump/detail")
    Observable<HttpResult<OrderJumpBean>> jumpDetail(@Body BodyJump bodyJump);

    //会员中心
    @POST("/shopping/centre")
    Observable<HttpResult<MemberCenterBean>> memberCenter();

    //我的粉丝统计
    @POST("/shopping/userFans/myFansStat")
    Observable<HttpResult<FansStatBean>> myFansStat();

    //粉丝详情
    @POST("/shopping/userFans/userFansDetail")
    Observable<HttpResult<FansDetail>> userFansDetail(@Body BodyFansDetail bodyFansDetail);

    //会员中心粉丝统计
    @POST("/shopping/userFans/userFansInfo")
    Observable<HttpResult<FansDetailBean>> userFansInfo();

    //京东授权地址
    @POST("/shopping/jd/authorize/url")
    Observable<HttpResult<String>> jdAuth();

    //淘宝授权地址
    @POST("/shopping/taobao/authorize/url")
    Observable<HttpResult<Object>> tbAuth();

    //淘宝绑定用户
    @POST("/shopping/taobao/bind")
    Observable<HttpResult<Object>> tbBind(@Body BodyTbDict bodyTbDict);

    //收藏平台分组
    @POST("/shopping/collect/getPlatformGroup")
    Observable<HttpResult<String>> getCollectPlatforms();

    //收藏列表
    @POST("/shopping/collect/list")
    Observable<HttpResult<CommonListBean<NewCollectionBean>>> collectList(@Body BodyCollect bodyCollect);

    //添加收藏
    @POST("/shopping/collect/add")
    Observable<HttpResult<Object>> collection(@Body BodyCollectionAdd bodyCollectionAdd);

    //删除收藏
    @POST("/shopping/collect/del")
    Observable<HttpResult<Object>> collectDel(@Body BodyDelCollection bodyDelCollection);

    //订单搜索类型
    @POST("/shopping/order/search/type")
    Observable<HttpResult<String>> orderType();

    //修改个人信息
    @POST("/shopping/user/modify")
    Observable<HttpResult<Object>> modify(@Body BodyUserModify bodyUserModify);

    //绑定邀请码
    @POST("/shopping/user/invite/bind")
    Observable<HttpResult<Object>> bindInvitationCode(@Body BodyBindCode bodyBindCode);

    //订单列表
    @POST("/shopping/order/list")
    Observable<HttpResult<CommonListBean<OrderListBean>>> orderList(@Body Object object);
    //获取通知标记
    @POST("/shopping/user/notify/getFlag")
    Observable<HttpResult<String>> getFlag();
    //设置通知标记
    @POST("/shopping/user/notify/setFlag")
    Observable<HttpResult<Object>> setFlag(@Body BodySetFlag bodySetFlag);
    //获取个性化推荐开关
    @POST("/shopping/user/notify/getPersonalRecommendFlag")
    Observable<HttpResult<PushSetBean>> personalRecommendation();
    //任务完成
    @POST("/shopping/points/task/finish")
    Observable<HttpResult<Object>> taskFinish(@Body BodyTask bodyTask);
    //消息列表类型
    @POST("/shopping/user/msg/typeList")
    Observable<HttpResult<String>> typeList();
    //未读取消息条数
    @POST("/shopping/user/msg/getUnReadCount")
    Observable<HttpResult<String>> getUnReadCount(@Body SourceModel sourceModel);

    //消息列表
    @POST("/shopping/user/msg/list")
    Observable<HttpResult<CommonListBean<MessageListBean>>> msgList(@Body BodyMessageList bodyMessageList);
    //消息已读
    @POST("/shopping/user/msg/read")
    Observable<HttpResult<Object>> msgRead(@Body BodyMessageId bodyMessageId);

    //删除消息
    @POST("/shopping/user/msg/remove")
    Observable<HttpResult<Object>> deleteMessageById(@Body BodyMessageId bodyMessageId);
    //一键处理消息
    @POST("/shopping/user/msg/oneClick")
    Observable<HttpResult<Object>> oneClick(@Body BodyMessage bodyMessage);
    //链接转换
    @POST("/shopping/link/share")
    Observable<HttpResult<LinkBean>> linkShare(@Body BodyLinkShare bodyLinkShare);

    //足迹列表
    @POST("/shopping/footprint/list")
    Observable<HttpResult<CommonListBean<NewTracksBean>>> footprintList(@Body CommonPage commonPage);
    //足迹添加
    @POST("/shopping/footprint/add")
    Observable<HttpResult<Object>> fetchFootAddData(@Body BodyCollectionAdd bodyCollectionAdd);
    //足迹删除
    @POST("/shopping/footprint/delete")
    Observable<HttpResult<Object>> footprintDel(@Body BodyDelCollection bodyDelCollection);


    //手机验证
    @POST("/shopping/user/phone/verify")
    Observable<HttpResult<Object>> phoneVerify(@Body BodyPhoneVerify bodyPhoneVerify);

    /**
     * Takes the same BodyPhoneVerify type as phoneVerify, so one body model serves both calls and
     * only the path tells them apart.
     */
    @POST("/shopping/user/phone/modify")
    Observable<HttpResult<Object>> phoneModify(@Body BodyPhoneVerify bodyPhoneVerify);

    /**
     * Sends a BodyAuth to the idAuth path and types the reply payload as Object, so the caller
     * gets no typed fields back from it.
     */
    @POST("/shopping/user/idAuth")
    Observable<HttpResult<Object>> IDAuth(@Body BodyAuth bodyAuth);

    //修改密码
    @POST("/shopping/user/password/modify")
    Observable<HttpResult<Object>> pwdModify(@Body BodyUpdatePassword bodyUpdatePassword);

    //修改密码
    @POST("app/updatePassword")
    Observable<HttpResult<Object>> updatePassword(@Body BodyUpdatePassword bodyUpdatePassword);

    //注册
    @POST("app/registerUser")
    Observable<HttpResult<Object>> register(@Body BodyRegister bodyRegister);

    //查询配置
    @POST("/shopping/common/dictDataList")
    Observable<HttpResult<String>> dict(@Body BodyDict bodyDict);

    //图片识别
    @POST("/shopping/file/ocr")
    Observable<HttpResult<String>> ocr(@Body BodyFileOcr bodyFileOcr);

    //找回密码
    @POST("app/getPassword")
    Observable<HttpResult<Object>> getPassword(@Body BodyGetPassword bodyGetPassword);

    //更新用户头像
    @POST("app/modifyPictureUpload")
    Observable<HttpResult<User>> updateAvatar(@Body BodyUpdateAvatar bodyUpdateAvatar);
}
