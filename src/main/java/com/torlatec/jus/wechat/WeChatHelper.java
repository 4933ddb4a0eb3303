/*
 * Opens a mini program through the WeChat open SDK. Each call builds a new IWXAPI for
 * AppConfig.WX_APP_ID and sends a launch request for the release build of the program named by
 * userName, opened at path.
 */
package com.torlatec.jus.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

/**
 * 微信相关调用
 */
public class WeChatHelper {

    /**
     * 打开微信小程序（正式版）
     *
     * @param path     小程序页面路径
     * @param userName 小程序原始 id
     */
    public static void launchMiniProgram(Activity activity, String path, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
