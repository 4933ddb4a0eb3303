/*
 * Both calls do nothing when helper is null. prepare sets an auth UI config whose navigation text
 * is the app name, and release clears the auth listener on the same helper.
 */
package i.m.b.account

import android.app.Activity
import com.torlatec.jus.R
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAuthUIConfig

/**
 * 一次一键登录的授权页：prepare() 在取 token 之前配置授权页，release() 之后解除监听
 */
class AuthSession(private val activity: Activity, private val helper: UMVerifyHelper?) {
    fun prepare() {
        helper?.setAuthUIConfig(
            UMAuthUIConfig.Builder().setNavText(activity.getString(R.string.app_name)).create()
        )
    }

    fun release() {
        helper?.setAuthListener(null)
    }
}
