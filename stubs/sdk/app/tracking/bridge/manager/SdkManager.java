// Stand-in for the tracking SDK (not served by Maven Central): bind attaches nothing.
package app.tracking.bridge.manager;

import android.content.Context;

import app.tracking.core.SdkOptions;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void bind(Context context, SdkOptions options) {
    }
}
