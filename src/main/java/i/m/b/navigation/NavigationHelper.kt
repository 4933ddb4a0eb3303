/*
 * Routes the app to its login screen, to screens that need a signed-in user, and to web pages.
 * Login state is read on each check from the stored "user_token" preference, and any non-empty
 * value counts as signed in. Web links flow through openWebPage to buildWebUrl, which uses
 * ensureQueryEnd to add the nav height and loginParams to add credentials. loginParams adds
 * credentials only for hosts that isAppUrl accepts.
 */
package i.m.b.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import com.torlatec.jus.common.api.URLs
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.tabmine.collection.CollectionActivityV2
import com.torlatec.jus.tabmine.invitfriends.CustomInviteCodeSettingsActivity
import com.torlatec.jus.tabmine.login.LoginActivity
import toolkit.common.app.ext.Selectors
import framework.core.module.navigation.NavigationBase

/**
 * 路由类
 */
object NavigationHelper : NavigationBase() {

    /**
     * 不需要返回结果。
     *
     */
    const val REQUEST_NONE = -1

    /**
     * 登录。
     *
     */

    const val REQUEST_LOGIN = 9002

    /**
     * 重定向方式打开登录界面。
     *
     * @param context 上下文环境。
     */
     fun openLogin(context: Context?) {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP means that if LoginActivity is already in the task, the
            // activities above it are closed and that instance receives the intent, rather than a
            // second login screen being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startIntent(it, intent, REQUEST_LOGIN)

        }
    }

    /**
     * 打开活动。
     *
     * @param context     上下文。
     * @param intent      意图。
     * @param requestCode 请求码，REQUEST_NONE表示不需要返回结果。
     */
    fun startIntent(context: Context?, intent: Intent, requestCode: Int) {
        // A null context makes the whole call a silent no-op.
        context?: return
        if (context is Activity) {
            // Only an Activity can receive a result, so the request code matters only on this
            // branch; REQUEST_NONE (-1) means no result is wanted.
            if (requestCode != REQUEST_NONE) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context; the request code is dropped here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 打开邀请码设置界面。
     *
     * @param context 上下文。
     */
    fun openInviteSettings(context: Context?) {
        requireLogin(context) { openActivity(context, CustomInviteCodeSettingsActivity::class.java) }
    }

    /**
     * 打开我的收藏
     *
     * @param context 上下文。
     */
    fun openCollection(context: Context) {
        requireLogin(context) { openActivity(context, CollectionActivityV2::class.java) }
    }

    /**
     * 打开网页指定网页
     *
     * @param url String
     */
    fun openWebPageByFlag(context: Context?, url: String?, isFullScreen: Boolean, decorateParameters: Boolean = true) {
        val shopNumber = Selectors.choose(isFullScreen, "1", "0")
        openWebPage(context,url, shopNumber,decorateParameters)
    }
    /**
     * 打开网页指定网页
     *
     * @param url String
     */
    fun openWebPage(context: Context?, url: String?, title: String?,decorateParameters: Boolean = true) {
        // A null or empty URL or a null context returns without opening anything.
        if (url.isNullOrEmpty() || context == null) return
        val decoratedUrl = buildWebUrl(context, url, decorateParameters)
        MyCommonWebPageActivity.start(context, title, decoratedUrl)
    }

    /**
     * 保证URL的查询串完整。
     *
     * @param url 待检查的URL。
     * @return 带问号或&符的URL。
     */
    fun ensureQueryEnd(url: String): String {
        var suffix = url
        if (!(suffix.endsWith("&") || suffix.endsWith("?"))) {
            // For example, "a/p" becomes "a/p?", "a/p?x=1" becomes "a/p?x=1&", and "a/p?" is left
            // unchanged.
            suffix += if (suffix.contains("?")) "&" else "?"
        }
        return suffix
    }

    /**
     * 创建网页URL。
     *
     * @param context    上下文。
     * @param url        地址。
     * @param appendSign 网页参数。
     * @return 网页URL。
     */
    fun buildWebUrl(context: Context, url: String?, appendSign: Boolean): String {
        var url = url ?: ""
        if (appendSign) {
            url = (ensureQueryEnd(url) + "navHeight=" + ScreenUtils2.getNavHeight(context)
                    + loginParams(url))
        }
        return url
    }

    /**
     * 本应用自己的网页：接口服务器或H5页面（客服页所在）的主机。
     */
    fun isAppUrl(url: String?): Boolean {
        // A null URL, or one without a parseable host, is never treated as an app URL.
        val host = Uri.parse(url ?: return false).host ?: return false
        // The server host is compared case-insensitively, but the listed H5 hosts must match
        // exactly.
        return host.equals(Uri.parse(URLs.ServerUrl_user).host, true) || host in listOf("h5.example", "h5-test.example")
    }

    /**
     * 登录信息参数，只带给本应用自己的网页；别的主机得到空串。
     */
    fun loginParams(url: String?): String {
        if (!isAppUrl(url)) return ""
        // Both values are read from preferences on every call, so they reflect the current login.
        return "&token=" + PreferenceUtils.getString("user_token") + "&key=" + PreferenceUtils.getString("aes_key")
    }

    /**
     * 需要登录的操作入口处，未登录时打开登录界面。
     *
     * @param context 上下文。
     * @param action  操作。
     */
    private fun requireLogin(context: Context?, action: () -> Unit) {
        if (isLoggedIn) {
            action()
        } else {
            // The action is not kept, so after logging in the user has to trigger it again.
            openLogin(context)
        }
    }

    /**
     * 是否已登录。
     */
    private val isLoggedIn: Boolean
        get() = PreferenceUtils.getString("user_token").isNotEmpty()
}
