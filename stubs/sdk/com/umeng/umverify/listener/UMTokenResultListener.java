// Stand-in for Umeng U-Verify one-tap login (not served by Maven Central): token callbacks, each given the result as JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
