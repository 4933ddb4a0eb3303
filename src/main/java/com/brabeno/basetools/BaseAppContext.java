package com.brabeno.basetools;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import e.y.b;

/**
 * 应用上下文
 */
public class BaseAppContext extends MultiDexApplication {

    // 应用上下文
    private static Application application;
    /**
     * Both fields stay null until onCreate runs, so callers during provider init see null.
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
        // Fields are assigned before b.k so anything it calls can already use the static getters.
        context = getApplicationContext();

        // 用应用实例进行初始化
        b.k(this);

    }


}
