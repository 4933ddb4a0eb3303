// Stand-in for Umeng push (not served by Maven Central): result of push registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
