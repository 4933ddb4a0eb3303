package app.home

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.jus.Actions
import i.m.b.account.AccountManager
import app.base.BaseBindingFragment
import app.config.AppConfig
import app.ui.helper.hasView
import app.util.ConfirmDialog
import app.util.JsonUtils
import app.util.showToastWithAppContext
import app.dialog.HomeActivityDialog
import app.dialog.HomeActivityDialog2
import app.dialog.HomeActivityListener
import app.dialog.HomePopupListener
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.TabBgItemBinding
import app.home.products.HomeCommodityFragment
import app.home.products.HomeFragment
import i.m.b.navigation.NavigationHelper
import app.tutorial.TutorialDialog
import app.util.hide
import app.util.show
import common.util.PreferenceUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.torlatec.jus.MainActivity
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyHomeConfig
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmain.NavCategoryActivity
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.torlatec.jus.tabmain.home.search.SearchActivity
import com.torlatec.jus.tabmine.message.MessageCenterActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import framework.core.module.params.ParamSource
import toolkit.common.app.ext.Selectors
import app.util.setThrottledClickListener as click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment2: BaseBindingFragment<FragmentHomeBinding>() {

    private var popDialog: HomeActivityDialog2? = null
    private var pop1Dialog: HomeActivityDialog? = null
    private var popIndex = 0
    private var homeData: HomeDataBean? = null
    private val pops: MutableList<HomeDataBean.ConfigDTO.PopDTO> = mutableListOf()

    private var popPending = true
    private var pop1Pending = true

    override fun loadData() {
        EventBus.getDefault().register(this)
        loadUnreadCount()
        loadHomeConfig(true)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val binding = requireBinding()
        binding.scanLayout.click { onScanClick(it) }
        binding.homeSearchLayout.click { onSearchClick(it) }
        binding.homeCircleLayout.click { onCircleClick(it) }
        binding.moreIcon.click { onMoreClick(it) }
        binding.messageLayout.click { onMessageClick(it) }
        binding.empty.retry.click { onRetryClick(binding, it) }

        binding.tabLayout.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    private fun onScanClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showCloudDialog()
    }

    private fun onSearchClick(v: View) {
        NavigationHelper.openActivity(v.context, SearchActivity::class.java)
    }

    private fun onCircleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (JsonUtils.isWeChatInstalled(mContext)) {
            if (hasUserToken()) {
                openWechatCustomerService()
            } else {
                navigateToLogin()
            }
        } else {
            "请先安装微信".showToastWithAppContext()
        }
    }

    private fun onMoreClick(v: View) {
        val bd = Bundle()
        bd.putInt("index", requireBinding().pagers.currentItem)
        NavigationHelper.launch(v.context, NavCategoryActivity::class.java, bd)
    }

    private fun onMessageClick(v: View) {
        if (hasUserToken()) {
            NavigationHelper.openActivity(v.context, MessageCenterActivity::class.java)
        } else {
            navigateToLogin()
        }
    }

    private fun onRetryClick(binding: FragmentHomeBinding, @Suppress("UNUSED_PARAMETER") v: View) {
        binding.empty.root.hide(true)
        loadHomeConfig(true)
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, select: Boolean) {
        val customView = tab?.customView ?: return
        val textView = customView.findViewById<TextView?>(R.id.label)
        if (textView != null) {
            textView.typeface = Selectors.select(select, Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
            textView.textSize = Selectors.select(select, 18f, 14f)
        }
    }

    fun showPop1IfReady() {
        val mainActivity = activity as? MainActivity ?: return
        if (!hasView() || mainActivity.getTabIndex() != 0) {
            return
        }
        homeData?.let { it.config.pop1 }?.takeIf { it.isNotEmpty() }?.let {
            if (pop1Pending) {
                pop1Pending = false
                showPop1Dialog(it[0])
            }
        }
    }

    private fun maybeShowPops() {
        if (popPending && pops.isNotEmpty()) {
            showPopDialog()
            popPending = false
        }
    }

    private fun showPop1Dialog(dto: HomeDataBean.ConfigDTO.Pop1DTO) {
        val listener = object : HomeActivityListener {
            override fun onItemClick(item: HomeDataBean.ConfigDTO.Pop1DTO) {
                if (PreferenceUtils.getString("user_token").isEmpty()) {
                    navigateToLogin()
                } else {
                    if (!JsonUtils.isWeChatInstalled(mContext)) {
                        "请先安装微信".showToastWithAppContext()
                        return
                    }
                    openWechatCustomerService()
                }
            }
        }
        pop1Dialog = HomeActivityDialog(mContext, dto, listener)
        if (pop1Dialog?.isShowing == false) {
            pop1Dialog?.show()
        }
    }

    private fun showPopDialog() {
        val dto = pops.getOrNull(popIndex) ?: return
        val listener = object : HomePopupListener {
            override fun onPopSelected(item: HomeDataBean.ConfigDTO.PopDTO) {
                if (PreferenceUtils.getString("user_token").isEmpty()) {
                    navigateToLogin()
                } else if (!TextUtils.isEmpty(item.linkUrl)) {
                    openLink(item.useNavBar, item.linkUrl ?: "")
                    popIndex = pops.size + 1
                }
            }

            override fun onClose() {
                popDialog?.dismiss()
                popIndex++
                showPopDialog()
            }
        }
        popDialog = HomeActivityDialog2(mContext, dto, listener)
        popDialog?.show()
    }

    private fun reportHomeTab() {
        val tutorials = arrayListOf(
            R.drawable.tutorial_image_main_1,
            R.drawable.tutorial_image_main_2,
        )
        val showTutorial = AccountManager.shouldShowTutorial("home_tab_main", tutorials.size)
        if (showTutorial) {
            ConfirmDialog.showDialogInFragment(
                this,
                TutorialDialog.Factory.newInstance("home_tab_main", tutorials));
        }
    }

    private fun loadHomeConfig(progress: Boolean) {
        if (!hasView()) return
        AccountManager.sessionStore.put("home", null)
        val observable = RequestClient.getInstance().configs(BodyHomeConfig("0"))
        observable.subscribe(HomeConfigSubscriber(progress, this, requireActivity()))
    }

    private inner class HomeConfigSubscriber(
        progress: Boolean,
        private val fragment: HomeFragment2,
        act: FragmentActivity
    ) : ProgressSubscriber<HomeDataBean>(act, progress) {
        override fun onNext(objs: HomeDataBean) {
            if (!fragment.hasView()) return
            fragment.reportHomeTab()
            var lt = objs.config.backgroundImg?.firstOrNull {
                it.subPlateType == "backgroundImg"
            }?.let {
                Glide
                    .with(fragment)
                    .load(it.imgUrl)
                    .placeholder(R.mipmap.icon_home_bg_red)
                    .into(fragment.requireBinding().background)
            }
            if (lt == null) {
                fragment.requireBinding().background.setImageResource(R.mipmap.icon_home_bg_red)
            }
            fragment.bindHomeData(objs)
            fragment.showPop1IfReady()
            fragment.pops.clear()
            objs.config.pop?.let { fragment.pops.addAll(it) }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            val binding = fragment.requireBinding()
            binding.empty.root.show(true)
            binding.contents.hide(true)
        }
    }

    private fun loadUnreadCount(defaultToken: Boolean = false) {
        if (!hasView()) return
        if (!defaultToken && !hasUserToken()) return
        val observable = RequestClient.getInstance().unReadCount
        observable.subscribe(object : ProgressSubscriber<String>(mContext, false) {
            override fun onNext(objs: String) {
                if (!hasView()) return
                val unread = objs.toIntOrNull() ?: -1
                if (unread > 0) {
                    requireBinding().linkIcon.setImageResource(R.mipmap.icon_home_message_red)
                } else {
                    requireBinding().linkIcon.setImageResource(R.mipmap.icon_home_message)
                }
            }
        })
    }

    private fun showCloudDialog() {
        val hostFragmentActivity = activity ?: return
        if (hasUserToken()) {
            AccountManager.initialize(hostFragmentActivity, pop1Pending) {
                onCloudSelected(it)
            }
        } else {
            navigateToLogin()
        }
    }

    private fun onCloudSelected(params: ParamSource) {
        val chainTurn = params.get<String>("chainTurn") ?: return
        openLink("0", chainTurn)
    }

    private fun openLink(useNav: String, link: String) {
        if (hasUserToken()) {
            context?.let { NavigationHelper.openWebPage(it, link, useNav) }
        } else {
            navigateToLogin()
        }
    }

    /**
     * 打开微信客服
     */
    private fun openWechatCustomerService() {
        val ctx = context ?: return
        val wxApi = WXAPIFactory.createWXAPI(ctx, AppConfig.WX_APP_ID)
        if (wxApi.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = AppConfig.WX_CORP_ID //企业ID
            req.url = AppConfig.WX_CS_URL
            wxApi.sendReq(req)
        } else {
            showToast("当前微信版过低，请升级")
        }
    }

    private fun bindHomeData(homeData: HomeDataBean) {
        val mCateData = homeData.navChild ?: emptyList()
        AccountManager.sessionStore.put("home", homeData)

        val bi = requireBinding()
        bi.contents.visibility = Selectors.select(mCateData.isEmpty(), View.INVISIBLE, View.VISIBLE)
        bi.empty.root.visibility = Selectors.select(mCateData.isEmpty(), View.VISIBLE, View.INVISIBLE)

        val tabLayout = bi.tabLayout
        val fragments = mutableListOf<Fragment>()
        mCateData.forEachIndexed { index, navChildDTO ->
            val fra: Fragment = if (index == 0) HomeFragment() else HomeCommodityFragment()
            val bd = Bundle()
            bd.putSerializable("children", navChildDTO)
            bd.putInt("index", (navChildDTO.type ?: 0))
            bd.putSerializable("data", homeData)
            fra.arguments = bd
            fragments.add(fra)
        }
        val pager = bi.pagers
        pager.offscreenPageLimit = 2
        pager.adapter = object : FragmentStateAdapter(this@HomeFragment2) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        val factory = layoutInflater
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            setupTabView(factory, tabLayout, mCateData, tab, position)
        }.attach()
        val tab0 = tabLayout.getTabAt(0)
        tabLayout.selectTab(tab0)
        updateTabStyle(tab0, true)
    }

    private fun setupTabView(
        factory: LayoutInflater,
        tabLayout: TabLayout,
        cateData: List<HomeDataBean.NavChildDTO>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val tabHolder = TabBgItemBinding.inflate(factory, tabLayout, false)
        val dto = cateData.getOrNull(position)
        tabHolder.label.text = dto?.title
        val defColor = ResourcesCompat.getColor(resources, R.color.white, context?.theme)
        tabHolder.label.setTextColor(defColor)
        tab.customView = tabHolder.root
    }

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, root, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(): FragmentHomeBinding {
        return requireBinding()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        val type = message.type
        when (type) {
            "action_dialog_show" -> maybeShowPops()
            Actions.ACTION_LOGOUT -> {
                requireBinding().linkIcon.setImageResource(R.mipmap.icon_home_message)
            }

            "action_refresh_message" -> loadUnreadCount(true)
            "action_refresh_login" -> {
                pop1Pending = true
                loadHomeConfig(false)
            }
            Actions.ACTION_REFRESH_USER_AVATAR -> loadUnreadCount()
        }
    }

}
