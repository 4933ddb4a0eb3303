// Stand-in for Umeng common SDK (not served by Maven Central): init does nothing; no OAID is available, so the OAID listener is never called.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /**
     * Never calls listener, unlike Umeng, which returns the OAID.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
