// Stand-in for Umeng common SDK (not served by Maven Central): callback for the device OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
