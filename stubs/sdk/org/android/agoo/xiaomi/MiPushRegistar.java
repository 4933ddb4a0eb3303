// Stand-in for Umeng vendor push, Xiaomi channel (not served by Maven Central): registers nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
