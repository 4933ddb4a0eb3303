/*
 * The when is an expression over the enum, so adding a LayoutType stops compilation until that
 * type gets a branch.
 */
package i.m.b.account

import android.app.Activity
import com.umeng.umverify.UMVerifyHelper

/**
 * 按布局类型创建一键登录授权页会话
 */
object AuthPageFactory {
    @JvmStatic
    fun create(type: AuthLayoutConstants.LayoutType, activity: Activity, helper: UMVerifyHelper?): AuthSession =
        when (type) {
            AuthLayoutConstants.LayoutType.CUSTOM_XML -> AuthSession(activity, helper)
        }
}
