// Stand-in for Umeng share (not served by Maven Central): the share targets (WeChat session and moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
