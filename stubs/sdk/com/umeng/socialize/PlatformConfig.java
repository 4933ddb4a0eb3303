// Stand-in for Umeng share (not served by Maven Central): takes the WeChat platform settings; sharing itself goes through the WeChat OpenSDK.
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * Empty here; Umeng stores these WeChat keys.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
