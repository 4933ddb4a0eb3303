// Stand-in for Umeng U-Verify one-tap login (not served by Maven Central): with a ready SIM card whose number is known it hands back a login token through the listener (600000): the number itself, which the stand-in server resolves as the carrier would; otherwise it reports 600007 (no SIM) or 600011 (no number); no auth page is shown, so its UI config is ignored.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void quitLoginPage() {
    }

    /**
     * The token is the SIM's own line number from TelephonyManager, unlike U-Verify, whose token
     * comes from the carrier network and is exchanged by a server for the number; no auth page is
     * shown.
     */
    public void getLoginToken(Context context, int timeout) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean simReady = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        if (!simReady) {
            deliver(false, result("600007", "未检测到sim卡", null));
            return;
        }
        String number = null;
        try {
            number = tm.getLine1Number();
        } catch (SecurityException e) {
            // no permission to read the number: as if the carrier could not confirm it
        }
        if (number == null || number.isEmpty()) {
            deliver(false, result("600011", "获取token失败", null));
            return;
        }
        deliver(true, result("600001", "唤起授权页成功", null));
        deliver(true, result("600000", "获取token成功", number));
    }

    private void deliver(boolean success, String json) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onTokenSuccess(json);
            } else {
                listener.onTokenFailed(json);
            }
        });
    }

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
