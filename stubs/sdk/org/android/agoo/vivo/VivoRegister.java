// Stand-in for Umeng vendor push, vivo channel (not served by Maven Central): registers nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
