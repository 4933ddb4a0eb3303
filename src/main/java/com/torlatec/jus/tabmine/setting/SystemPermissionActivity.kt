/*
 * Lists four system permission rows and sends each tap to a system settings page for the app. The
 * first three rows share one branch that opens the app details page. The fourth opens the
 * notification settings page through openAppNotificationSettings, which picks the intent form by
 * API level. setThrottledClicks receives all four views at once, so one handler dispatches on the
 * view id.
 */
package com.torlatec.jus.tabmine.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyBaseVBActivity

import app.ui.binding.ActivitySystemPermissionBinding
import app.util.setThrottledClicks

class SystemPermissionActivity : MyBaseVBActivity<ActivitySystemPermissionBinding>(){

    override fun createBinding(): ActivitySystemPermissionBinding {
        return ActivitySystemPermissionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setToolbarTitle("系统权限")

        val sllAddress = mBinding.firstItem
        val sllAlbum = mBinding.secondItem
        val sllPhoto = mBinding.thirdItem
        val sllNotice = mBinding.fourthItem

        val views = arrayOf(sllAddress,sllAlbum,sllPhoto,sllNotice)

        setThrottledClicks(*views) {
            when (it.id) {
                // These three rows open the same page; here the package is written as a fixed
                // string, while openAppNotificationSettings uses context.packageName.
                R.id.firstItem, R.id.secondItem, R.id.thirdItem ->{

                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package","com.torlatec.jus",null)
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)

                }

                R.id.fourthItem -> {
                    openAppNotificationSettings(this@SystemPermissionActivity)
                }
            }

        }
    }


    /**
     * 打开APP通知设置界面（兼容高版本）
     * @param context Context 上下文
     */
    private fun openAppNotificationSettings(context: Context) {
        // The when branches are checked top down, so API 30 takes the first branch, API 23 the
        // second and API 19 the third.
        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // 适配安卓8.0及以上（API 26+）
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                // 适配安卓5.0及以上（API 21+）
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            else -> {
                // 低版本（API 21以下）跳转通用应用设置
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
        }
        // 添加标志位，确保在非Activity中也能正常启动
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Throws ActivityNotFoundException if no activity on the device handles the chosen intent,
        // since nothing here catches it.
        context.startActivity(intent)
    }
}
