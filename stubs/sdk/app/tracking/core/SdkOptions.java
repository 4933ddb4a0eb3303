// Stand-in for the tracking SDK (not served by Maven Central): init starts nothing.
package app.tracking.core;

import android.content.Context;

public class SdkOptions {
    public void init(Context context, SdkConfig config) {
    }
}
