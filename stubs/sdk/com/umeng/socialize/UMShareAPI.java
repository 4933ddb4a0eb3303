// Stand-in for Umeng share (not served by Maven Central): holds no share session, so release and result forwarding do nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    /**
     * Empty here; Umeng passes the result on to the share handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
