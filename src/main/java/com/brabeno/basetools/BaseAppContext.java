/*
 * Keeps the application object and its application context in static fields so any code can reach
 * them, then sets up shared services in onCreate. Preferences are set up first, because the
 * privacy flag read at the end comes from them. Third-party SDK setup runs only when that stored
 * flag is true.
 */
package com.brabeno.basetools;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.jus.SdkInitializer;
import app.jus.base.common.state.AppState;
import app.jus.lifecycle.ActivityTracker;
import common.util.PreferenceUtils;

/**
 * 应用上下文
 */
public class BaseAppContext extends MultiDexApplication {

    // 应用上下文
    private static Application application;
    /**
     * Both fields stay null until onCreate runs, so the static getters return null if they are
     * called earlier.
     */
    private static Context context;

    /**
     * 获取程序上下文
     * @return 上下文
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 获取程序上下文
     * @return 上下文
     */
    public static Context getContext() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
        // This must come before PreferenceUtils.getBoolean below, which reads the same
        // preferences.
        PreferenceUtils.init(this);
        AppState.getInstance().setStatus(0);
        ActivityTracker.install(this);
        // 下拉刷新、上拉加载的默认头尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        // These are static defaults, so every SmartRefreshLayout created later gets a
        // ClassicsHeader and a ClassicsFooter unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
        // 第三方 SDK 须在用户同意隐私协议后初始化；首次同意时由 WelcomeActivity 初始化
        if (PreferenceUtils.getBoolean("privacy_agreement")) {
            // If the flag is missing or false, the SDKs are not set up at startup.
            SdkInitializer.init(this);
        }

    }


}
