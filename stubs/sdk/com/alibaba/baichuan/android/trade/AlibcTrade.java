// Stand-in for Alibaba Baichuan trade (not served by Maven Central): openByUrl opens the Taobao link with the device's VIEW handler (Taobao app or browser); onFailure when none can.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;

import java.util.Map;

public class AlibcTrade {
    /**
     * The stub ignores webView, both clients, showParams, taokeParams and trackParams, and it
     * never calls onTradeSuccess.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, Object taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            callback.onFailure(-1, "no app can open " + url);
        }
    }
}
