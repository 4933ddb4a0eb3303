// Stand-in for Alibaba Baichuan trade (not served by Maven Central): a trade result (the stand-in completes no trade).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
