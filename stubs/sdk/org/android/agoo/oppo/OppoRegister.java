// Stand-in for Umeng vendor push, OPPO channel (not served by Maven Central): registers nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
