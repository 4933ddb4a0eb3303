// Stand-in for Alibaba Baichuan trade (not served by Maven Central): the older package name of the trade callback.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeCallback extends com.alibaba.baichuan.trade.biz.AlibcTradeCallback {
}
