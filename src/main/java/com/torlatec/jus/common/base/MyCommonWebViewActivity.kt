/*
 * Shows either a web page or an HTML snippet in a WebView, chosen by the linkUrl extra that launch
 * puts in the intent. initViews reads the extras, registers the activity as a JavaScript bridge
 * and loads the content; onRestart asks the page to refresh, the back key walks the WebView
 * history first, and onDestroy wipes the WebView before destroying it.
 */
package com.torlatec.jus.common.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import app.util.HtmlUtils
import app.ui.binding.ActivityWebviewBinding

class MyCommonWebViewActivity : MyBaseVBActivity<ActivityWebviewBinding>() {

    private var linkUrl = ""
    private var useNavBar = ""

    override fun initData() {

    }

    private fun loadHtmlContent(htmlContent: String?) {
        // 确保内容不为空，避免 WebView 显示空白
        var code = htmlContent
        if (TextUtils.isEmpty(code)) {
            code = "暂无内容" // 提示文字
        }

        // 包装 HTML
        val wrappedHtml = HtmlUtils.wrapHtml(code)

        // 加载 HTML 内容
        mBinding.webView.loadDataWithBaseURL(null, wrappedHtml, "text/html", "utf-8", null)
    }

    @SuppressLint("JavascriptInterface")
    override fun initViews() {
        // Kotlin's toString on a missing extra yields the text "null", so both fields always hold
        // a non-null string.
        linkUrl = intent.getStringExtra("linkUrl").toString()
        useNavBar= intent.getStringExtra("useNavBar").toString()
        mBinding.webView.addJavascriptInterface(this, "Android")
        // Any value starting with "http", https included, is loaded as a URL; everything else is
        // treated as HTML markup.
        if (linkUrl.startsWith("http")) mBinding.webView.loadUrl(linkUrl) else loadHtmlContent(linkUrl)
    }

    @JavascriptInterface
    fun JsAction(params: String) {
        println(params)
    }

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (mBinding.webView != null) {
            mBinding.webView.setWebChromeClient(null)
            mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBinding.webView.clearHistory()
            mBinding.webView.clearCache(true)
            // WebStorage.getInstance() is shared by the app's WebViews, so this deletes their
            // stored web data, not only this page's.
            WebStorage.getInstance().deleteAllData();
            mBinding.webView.destroy()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    override fun onRestart() {
        super.onRestart()
        // Runs the page's global refreshList function each time the activity returns from being
        // stopped.
        mBinding.webView.loadUrl("javascript:refreshList()");
    }

    companion object Launcher {
        fun launch(context: Context, useNavBar: String, url: String) {
            val intent = Intent(context, MyCommonWebViewActivity::class.java)
            intent.putExtra("linkUrl", url)
            intent.putExtra("useNavBar", useNavBar)
            context.startActivity(intent)
        }
    }
}
