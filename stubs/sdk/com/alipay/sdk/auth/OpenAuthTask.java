// Stand-in for the Alipay SDK auth (not served by Maven Central): execute grants at once, returning 9000 with a fresh auth_code in the bundle through the callback.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    /**
     * The stub ignores scheme, params and showLoading, and it opens no Alipay app.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        Bundle result = new Bundle();
        result.putString("auth_code", UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(9000, "success", result));
    }
}
