// Stand-in for Umeng vendor push, Huawei channel (not served by Maven Central): registers nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
