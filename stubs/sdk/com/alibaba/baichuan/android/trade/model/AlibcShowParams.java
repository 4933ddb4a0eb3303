// Stand-in for Alibaba Baichuan trade (not served by Maven Central): how a Taobao page is shown; only the back URL is set.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private String backUrl;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
