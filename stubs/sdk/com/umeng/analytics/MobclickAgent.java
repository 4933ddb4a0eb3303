// Stand-in for Umeng analytics (not served by Maven Central): accepts the page-collection setting and collects nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Empty here; Umeng sets its page collection mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
