// Stand-in for JD Kepler (not served by Maven Central): openJDUrlPage opens the JD link with the device's VIEW handler (JD app or browser).
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /**
     * Never calls action.onStatus, through which Kepler reports the open status.
     */
    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                              OpenAppAction action, int timeout) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException ignored) {
            // no app can open the link
        }
    }
}
