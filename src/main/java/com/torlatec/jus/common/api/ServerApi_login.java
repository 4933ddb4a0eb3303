/*
 * Declares the auth calls that send a BodyLoginWrapper and get back an untyped result. All seven
 * login, registration and code calls share that one body type, so the wrapper's fields decide
 * which credentials each request carries. config() uses the same path as ServerAPI_admin.config(),
 * so either interface reaches the same endpoint.
 */
package com.torlatec.jus.common.api;

import com.torlatec.jus.tabmine.login.model.body.BodyLoginWrapper;
import com.torlatec.jus.tabmine.profit.model.ConfigBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerApi_login {

    // 一键登录
    @POST("/auth/app/login/umeng")
    Observable<HttpResult<Object>> oneLogin(@Body BodyLoginWrapper bodyLoginWrapper);

    // 密码登录
    @POST("/auth/app/login")
    Observable<HttpResult<Object>> loginPwd(@Body BodyLoginWrapper bodyLoginWrapper);

    // 验证码登录
    @POST("/auth/app/login/code")
    Observable<HttpResult<Object>> login(@Body BodyLoginWrapper bodyLoginWrapper);

    // 注销密码登录
    @POST("/auth/app/logOffCancelLogin")
    Observable<HttpResult<Object>> loginDestroyPwd(@Body BodyLoginWrapper bodyLoginWrapper);

    // 注册并登录
    @POST("/auth/app/registerAndLogin")
    Observable<HttpResult<Object>> registerAndLogin(@Body BodyLoginWrapper bodyLoginWrapper);

    // 发送验证码
    @POST("/auth/app/send/code")
    Observable<HttpResult<Object>> smsSendCode(@Body BodyLoginWrapper bodyLoginWrapper);

    // 微信登录
    @POST("/auth/app/wechat/login")
    Observable<HttpResult<Object>> loginWx(@Body BodyLoginWrapper bodyLoginWrapper);

    //通用配置
    @POST("/shopping/common/config")
    Observable<HttpResult<Object>> config();

    /**
     * Unlike the other calls here, the reply payload is typed as ConfigBean rather than Object.
     */
    @POST("/shopping/userWithDraw/config")
    Observable<HttpResult<ConfigBean>> withDrawConfig();
}
