/*
 * Hosts a five-tab bottom navigation in which each TabItemView and the fragment at the same index
 * in FragmentTabAdapter form a pair. Clicks, the tab_index intent extra and resetToFirstTab switch
 * the adapter first and then update the tab visuals through selectTab. An EventBus message starts
 * a one-time version check whose result is kept in mAppInfo, and onResume checks that result again
 * when forceUpdate is "1". The activity also handles back-press-twice-to-exit, a recurring prompt
 * to enable notifications, and clearing the clipboard on destroy.
 */
package com.torlatec.jus

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocationClient
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.AppInfo
import com.torlatec.jus.common.model.BodyCheckVersion
import com.torlatec.jus.common.model.EventMessage
import androidx.core.app.NotificationManagerCompat
import app.jus.Actions
import app.jus.SessionManager
import i.m.b.account.AccountManager
import app.circle.CircleTabFragment
import app.ui.binding.ActivityMainBinding
import app.home.HomeFragment
import app.home.HomeFragment2
import app.web.SyvoRaFragment as LocalLifeFragment
import app.mine.home.MineFragment
import app.syvora.SyvoRaFragment as RankFragment
import app.support.SupportManager
import app.tabs.FragmentTabAdapter
import app.tabs.item.TabItemView
import app.util.ConfirmDialog
import app.util.DateUtil
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.util.ViewUtils
import lib.sdk.core.SdkFacade
import app.base.BaseFragment
import app.version.AppVersion
import common.util.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : MyBaseVBActivity<ActivityMainBinding>() {

    private lateinit var tab1: TabItemView
    private lateinit var tab2: TabItemView
    private lateinit var tab3: TabItemView
    private lateinit var tab4: TabItemView
    private lateinit var tab5: TabItemView
    /**
     * The tab currently drawn as selected. initTabs sets it to tab1, and it must be set before
     * selectTab runs.
     */
    private lateinit var curTab: TabItemView
    /**
     * Ordered tab1..tab5 so that index i matches fragment i from createTabFragments.
     * Intent-supplied indexes go straight into this list, so they must be in 0..4.
     */
    private lateinit var tabs: ArrayList<TabItemView>
    private lateinit var tabAdapter: FragmentTabAdapter
    /**
     * Last AppInfo returned by checkAppVersion. It stays null until that request succeeds, and
     * onResume reads it.
     */
    private var mAppInfo: AppInfo? = null
    /**
     * False until the first onResume finishes. This keeps the forced-update check in onResume from
     * running on the first resume.
     */
    private var isResumed = false
    private var tabIndex = 0
    private var unusedFlag = false
    /**
     * Lets only the first "action_dialog_version_show" event start a version request during this
     * activity's lifetime.
     */
    private var versionDialogPending = true
    /**
     * Time in milliseconds of the last back press that showed the exit toast. onBackPressed
     * compares the next press against it.
     */
    private var lastBackPressTime = 0L

    /**
     * Moves both the adapter and the tab visuals to index 0. tabIndex is left unchanged, so
     * getTabIndex still reports the last clicked tab.
     */
    fun resetToFirstTab() {
        tabAdapter.selectTab(0)
        selectTab(tabs[0])
    }

    /**
     * Only the tab click handlers update this. Switches made through intents or resetToFirstTab do
     * not.
     */
    fun getTabIndex() = tabIndex

    /**
     * List order sets the index mapping: 0 home, 1 local life, 2 rank, 3 circle, 4 mine. It must
     * match the order of tabs built in initTabs.
     */
    private fun createTabFragments() = mutableListOf<Fragment>().apply {
        this += HomeFragment()
        this += LocalLifeFragment.newInstance()
        this += RankFragment.newInstance()
        this += CircleTabFragment.newInstance()
        this += MineFragment.newInstance()
    }

    fun noOp() {}

    /**
     * Swaps normal and selected states only when a different tab is chosen. refreshTabFragments
     * still runs when the same tab is reselected, so tapping the home tab again still lets it try
     * its popup.
     */
    private fun selectTab(tab: TabItemView) {
        if (tab != curTab) {
            curTab.showNormalState()
            tab.showSelectedState()
            curTab = tab
        }
        refreshTabFragments()
    }

    /**
     * The safe casts make this do nothing unless the current fragment is a HomeFragment or
     * HomeFragment2. It is called after every tab switch and on every resume.
     */
    private fun refreshTabFragments() {
        (tabAdapter.currentFragment as? HomeFragment)?.showPop1IfReady()
        (tabAdapter.currentFragment as? HomeFragment2)?.showPop1IfReady()
    }

    /**
     * Location privacy flags are set before anything else runs. Tabs and the adapter are built
     * before the intent's tab index is applied, because applying it reads tabAdapter and tabs.
     */
    override fun initViews() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        SupportManager.init(this)
        initTabs()
        IntentFilter().addAction(Actions.ACTION_QIYU_NOTIFICATION_MESSAGE)
        if (!PreferenceUtils.getBoolean("privacy_agreement")) {
            PreferenceUtils.putBoolean("privacy_agreement", true)
        }
        // Example: tab_index=3 while the adapter is at 0 selects fragment 3 and tab4. Because the
        // default is the current index, an unreadable value causes no switch.
        if (intent != null && intent.hasExtra(TAB_INDEX_KEY)) {
            val current = tabAdapter.currentIndex
            val target = intent.getIntExtra(TAB_INDEX_KEY, current)
            if (current != target) {
                tabAdapter.selectTab(target)
                selectTab(tabs[target])
            }
        }
        // The callback shows the third tab only when the "jsRankList" value in its result is a
        // non-empty string. Otherwise that tab's layout stays hidden.
        AccountManager.initialize(this, isResumed) {
            ViewUtils.setVisible(mBinding.tab3Layout, it.getStringOr("jsRankList", "").isNotEmpty())
        }
        showNotificationPrompt()
    }

    /**
     * Builds the five tab views in the same order as the fragments. curTab starts at tab1 to match
     * showFirstFragment, so the first click on another tab clears tab1's selected state.
     */
    private fun initTabs() {
        SdkFacade.withAppId("YOUR_APP_ID").also { it.start() }
        tabs = arrayListOf()
        tab1 = TabItemView().apply {
            bindViews(mBinding.tab1Img, mBinding.tab1Tv)
            setIconResources(R.mipmap.icon_main_home_normal, R.mipmap.icon_main_home_select)
            setTextColors(resources.getColor(R.color.text_ys_black), resources.getColor(R.color.text_ys_red))
        }
        tabs += tab1
        tab2 = TabItemView().apply {
            bindViews(mBinding.tab2Img, mBinding.tab2Tv)
            setIconResources(R.mipmap.icon_main_life_normal, R.mipmap.icon_main_life_select)
            setTextColors(resources.getColor(R.color.text_ys_black), resources.getColor(R.color.text_ys_red))
        }
        tabs += tab2
        tab3 = TabItemView().apply {
            bindViews(mBinding.tab3Img, mBinding.tab3Tv)
            setIconResources(R.mipmap.icon_main_rank_normal, R.mipmap.icon_main_rank_select)
            setTextColors(resources.getColor(R.color.text_ys_black), resources.getColor(R.color.text_ys_red))
        }
        tabs += tab3
        tab4 = TabItemView().apply {
            bindViews(mBinding.tab4Img, mBinding.tab4Tv)
            setIconResources(R.mipmap.icon_main_circle_normal, R.mipmap.icon_main_circle_select)
            setTextColors(resources.getColor(R.color.text_ys_black), resources.getColor(R.color.text_ys_red))
        }
        tabs += tab4
        tab5 = TabItemView().apply {
            bindViews(mBinding.tab5Img, mBinding.tab5Tv)
            setIconResources(R.mipmap.icon_main_mine_normal, R.mipmap.icon_main_mine_select)
            setTextColors(resources.getColor(R.color.text_ys_black), resources.getColor(R.color.text_ys_red))
        }
        tabs += tab5
        curTab = tab1
        tabAdapter = FragmentTabAdapter(this, createTabFragments(), R.id.tab_content)
        tabAdapter.showFirstFragment()
        // Every branch that switches tabs sets tabIndex, then the adapter, then the visuals, in
        // that order. Tabs 2, 4 and 5 also pass a key and an ordered list of tutorial images to
        // showGuideImages.
        setThrottledClickListeners(
            views = arrayOf(mBinding.tab1Layout, mBinding.tab2Layout, mBinding.tab3Layout, mBinding.tab4Layout, mBinding.tab5Layout)
        ) {
            when (it.id) {
                R.id.tab1Layout -> {
                    tabIndex = 0
                    tabAdapter.selectTab(0)
                    selectTab(tab1)
                }
                R.id.tab2Layout -> {
                    // Tabs 2 and 3 require a stored token.
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        // The redirect to login leaves tabIndex, the adapter and the selected tab
                        // untouched. The user stays on the previous tab.
                        navigateToLogin()
                        return@setThrottledClickListeners
                    }
                    tabIndex = 1
                    // Posts a user-info refresh event before the local tab becomes visible.
                    EventBus.getDefault().post(EventMessage("action_refresh_user_info", ""))
                    tabAdapter.selectTab(1)
                    selectTab(tab2)
                    showGuideImages("home_tab_local", arrayListOf(R.drawable.tutorial_image_local_1, R.drawable.tutorial_image_local_2))
                }
                R.id.tab3Layout -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                        return@setThrottledClickListeners
                    }
                    tabIndex = 2
                    tabAdapter.selectTab(2)
                    selectTab(tab3)
                }
                R.id.tab4Layout -> {
                    tabIndex = 3
                    tabAdapter.selectTab(3)
                    selectTab(tab4)
                    showGuideImages("home_tab_moments", arrayListOf(R.drawable.tutorial_image_moments_1, R.drawable.tutorial_image_moments_2, R.drawable.tutorial_image_moments_3))
                }
                R.id.tab5Layout -> {
                    tabIndex = 4
                    tabAdapter.selectTab(4)
                    selectTab(tab5)
                    showGuideImages("home_tab_mine", arrayListOf(R.drawable.tutorial_image_mine_1, R.drawable.tutorial_image_mine_2, R.drawable.tutorial_image_mine_3, R.drawable.tutorial_image_mine_4))
                }
            }
        }
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun useEventBus() = true

    override fun onResume() {
        super.onResume()
        // Runs only when a version result exists, this is not the first resume, and the update is
        // marked forced. As long as the remote version stays newer, the dialog reappears every
        // time the user returns to the activity.
        if (mAppInfo != null && isResumed && "1" == mAppInfo!!.forceUpdate) {
            val versionNo = mAppInfo!!.versionNo
            if (!versionNo.isNullOrEmpty()) {
                // Versions are compared segment by segment as integers
                val local = SessionManager.AppVersion
                val remote = versionNo.replace("V", "")
                // Strip a leading "V" from the remote value, then compare each dot-separated
                // segment as an integer: "1.2.3" vs "V1.2.4" differs first at 3 < 4, and
                // "1.10.0" ranks below "2.0.0".
                if (AppVersion.isNewer(local, remote)) {
                    showUpdateDialog(mAppInfo!!)
                }
            }
        }
        // Set after the check, so the very first display of the dialog comes from checkAppVersion
        // rather than from here.
        isResumed = true
        refreshTabFragments()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Other event types are ignored.
        if (event.type == "action_dialog_version_show") {
            if (versionDialogPending) {
                checkAppVersion()
                // Cleared as soon as the request starts, so later events do nothing even if this
                // request fails.
                versionDialogPending = false
            }
        }
    }

    /**
     * The current fragment handles back first; a BaseFragment returning true consumes the press.
     * Otherwise two presses less than 2000 ms apart exit. Example: presses at t=0 and t=1500 exit.
     * Presses at t=0 and t=2500 show the toast again and reset the timer to 2500.
     */
    override fun onBackPressed() {
        val fragment = tabAdapter.currentFragment
        if (fragment is BaseFragment && fragment.onBackPressed()) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime < 2000L) {
            exitApp()
        } else {
            lastBackPressTime = now
            showToastWithContext(this, "再按一次退出应用")
        }
    }

    /**
     * Kills this package's background processes and then ends the process. The catch path also
     * ends in exitProcess(0), so the process terminates either way.
     */
    private fun exitApp() {
        try {
            val manager = activity.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            manager.killBackgroundProcesses(activity.packageName)
            exitProcess(0)
        } catch (error: Exception) {
            val stacks = error.stackTrace
            val buffer = StringBuffer()
            for (element in stacks) {
                buffer.append(element.toString() + "\n")
            }
            exitProcess(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearClipboard(this)
    }

    /**
     * Stores every result in mAppInfo, whatever its versionNo, so onResume can evaluate it again
     * later. The dialog shows here whenever the remote version is newer, whether or not
     * forceUpdate is set.
     */
    private fun checkAppVersion() {
        val source = RequestClient.getInstance().getAppInfo(BodyCheckVersion())
        source.subscribe(object : ProgressSubscriber<AppInfo>(activity, false) {
            override fun onNext(result: AppInfo) {
                mAppInfo = result
                val versionNo = result.versionNo
                if (!versionNo.isNullOrEmpty() && versionNo.length > 0) {
                    val local = SessionManager.AppVersion
                    val remote = versionNo.replace("V", "")
                    if (AppVersion.isNewer(local, remote)) {
                        showUpdateDialog(result)
                    }
                }
            }
        })
    }

    /**
     * Applies the tab_index extra to an activity that is already running, using the same rules as
     * initViews.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra(TAB_INDEX_KEY)) {
            val current = tabAdapter.currentIndex
            val target = intent.getIntExtra(TAB_INDEX_KEY, current)
            if (current != target) {
                tabAdapter.selectTab(target)
                selectTab(tabs[target])
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * If the query throws, this returns false, and showNotificationPrompt then treats
     * notifications as disabled.
     */
    private fun isNotificationEnabled(): Boolean = try {
        val helper = NotificationManagerCompat.from(activity)
        helper.areNotificationsEnabled()
    } catch (error: Exception) {
        error.printStackTrace()
        false
    }

    /**
     * Math.random() is in [0,1), so the stored cycle is a random 20 to 29 days, chosen once. On
     * that first call the local cycle is still -1, so any elapsed value of -1 or more shows the
     * prompt. After that, for example, elapsed 22 with cycle 25 does not prompt, but elapsed 25
     * does. An elapsed value of -1 also triggers the prompt.
     */
    private fun showNotificationPrompt() {
        if (!isNotificationEnabled()) {
            val elapsed = DateUtil.daysBetween(DateUtil.currentDate(), PreferenceUtils.getString("notification_time"))
            val cycle = PreferenceUtils.getInt("notification_cycle", -1)
            if (cycle == -1) {
                PreferenceUtils.putInt("notification_cycle", (Math.random() * 10).toInt() + 20)
            }
            if (elapsed == -1 || elapsed >= cycle) {
                // Today's date is saved before the dialog opens, so the next prompt waits a full
                // cycle whether or not the user accepts.
                PreferenceUtils.putString("notification_time", DateUtil.currentDate())
                ConfirmDialog(activity).showSimpleDialog(
                    "启用推送通知",
                    "是否开启通知，避免错过新消息与重要通知？",
                    null,
                    "去开启"
                ) { openNotificationSettings() }
            }
        }
    }

    /**
     * Picks the settings screen by API level. From 26 it passes the package through the platform's
     * app-package extra. From 21 to 25 it uses the app_package and app_uid extras. Below 21 it
     * falls back to the app details screen. FLAG_ACTIVITY_NEW_TASK starts the settings screen as a
     * new task.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    companion object {
        /**
         * Intent extra read by initViews and onNewIntent. Valid values are tab indexes 0..4.
         */
        const val TAB_INDEX_KEY = "tab_index"
    }
}
