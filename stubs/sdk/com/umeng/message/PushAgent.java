// Stand-in for Umeng push (not served by Maven Central): there is no push service, so settings are ignored and register reports failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /**
     * Always fails, posted to the main thread, whereas Umeng registers and passes a device token
     * to onSuccess.
     */
    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service not available"));
    }
}
