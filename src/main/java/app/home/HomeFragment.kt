/*
 * Builds and drives the home tab: loadConfigs fetches a HomeDataBean, keeps it in homeData, and
 * refills the banner URL lists, list adapters, nav banner, tab pager and background images from
 * it. Click handlers use the clicked position to find the matching entry in homeData and mostly
 * route it through openLink. openLink sends users without a stored user_token to login, and
 * otherwise opens a web page with a navHeight query parameter added. EventBus messages trigger the
 * popup chain, unread-count refreshes and a config reload after login. Two popup flows exist: a
 * single pop1 dialog gated by pop1Pending, and a sequence of pop dialogs walked by popIndex.
 */
package app.home

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import app.jus.Actions
import app.base.BaseBindingFragment
import app.config.AppConfig
import app.util.JsonUtils.isWeChatInstalled
import app.util.setThrottledClicks
import app.util.showToastWithAppContext
import app.ui.decor.SpacingItemDecoration
import app.dialog.HomeActivityDialog
import app.dialog.HomeActivityDialog2
import app.dialog.HomeActivityListener
import app.dialog.HomePopupListener
import app.ui.binding.FragmentHomeBinding2
import app.home.products.HomeCommodityFragment
import app.home.adapter.HomeActivityAdapter
import app.home.adapter.HomeFunctionListAdapter
import app.home.adapter.HomeRankAdapter
import app.home.adapter.HomeTimeAdapter
import app.home.adapter.NavBannerAdapter
import app.home.adapter.SimplePagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.torlatec.jus.MainActivity
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyHomeConfig
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.torlatec.jus.tabmain.home.search.SearchActivity
import com.torlatec.jus.tabmine.message.MessageCenterActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.DensityUtils
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import i.m.b.navigation.NavigationHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 首页
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding2>() {

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    private val headerAdapter by lazy { HomeFunctionListAdapter() }
    /**
     * Bound to rvTime and filled with selectedGoods; its item clicks open the goods detail screen
     * via onGoodsClick.
     */
    private val tabAdapter by lazy { HomeTimeAdapter() }
    /**
     * Bound to rvRank and filled with config.activity2; its item clicks go through
     * onActivity2Click and openLink.
     */
    private val productAdapter by lazy { HomeRankAdapter() }
    /**
     * Bound to rvHomeActivity and filled with config.activity0; click positions index activity0
     * directly.
     */
    private val bottomAdapter by lazy { HomeActivityAdapter() }

    /**
     * Replaced on every successful loadConfigs. Click handlers dereference it with !!, so they
     * assume at least one load has already succeeded.
     */
    private var homeData: HomeDataBean? = null

    /**
     * Each banner adapter built in initView holds a reference to one of these lists. loadConfigs
     * clears and refills them in server order, so a banner position matches the same index in
     * homeData.config.bannerN.
     */
    private val banner0Urls =  ArrayList<String>()
    private val banner1Urls =  ArrayList<String>()
    private val banner2Urls =  ArrayList<String>()

    private val popList = ArrayList<HomeDataBean.ConfigDTO.PopDTO>()
    /**
     * Backing list handed to NavBannerAdapter in initView; loadConfigs clears it on each load,
     * while bannerFun itself receives config.nav through setDatas.
     */
    private val navGroups = ArrayList<List<HomeDataBean.ConfigDTO.NavDTO>>()
    private var navBannerAdapter: NavBannerAdapter? = null

    override fun createBinding(): FragmentHomeBinding2 {
        return FragmentHomeBinding2.inflate(layoutInflater)
    }
    /**
     * Starts true and is cleared once the pop sequence has actually been shown, so later
     * action_dialog_show events do not restart it.
     */
    private var popPending = true
    /**
     * Cleared when pop1 is shown and set back to true on action_refresh_login, which lets the
     * reloaded config show pop1 again.
     */
    private var pop1Pending = true
    private var popDialog: HomeActivityDialog2? = null
    private var pop1Dialog: HomeActivityDialog? = null
    /**
     * Index into popConfigs of the pop dialog in the chain. It advances on close and is pushed
     * past the end when a pop link is opened, which ends the chain.
     */
    private var popIndex = 0

    /**
     * Starts the config load with the progress flag set to true before wiring any views. The
     * unread count is only requested when a token is stored. The EventBus registration made here
     * is paired with the unregister call in onDestroyView.
     */
    override fun initView() {
        loadConfigs(true)
        if (PreferenceUtils.getString("user_token").isNotEmpty()) {
            loadUnreadCount()
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        EventBus.getDefault().register(this)

        mBinding.rvHomeActivity.setAdapter(bottomAdapter)
        val itemDecoration = SpacingItemDecoration(12.0F)
        mBinding.rvHomeActivity.addItemDecoration(itemDecoration)

        mBinding.llScan.setOnClickListener { onLoginClick(it) }
        mBinding.llHomeCircle.setOnClickListener { onWechatClick(it) }
        mBinding.ivTop.setOnClickListener { onActivity1LeftClick(it) }
        mBinding.ivBottom.setOnClickListener { onActivity1RightClick(it) }
        mBinding.rlMessage.setOnClickListener { onMessageClick(it) }
        // The three activity3 images map to items 0, 1 and 2. A missing item falls back to navBar
        // "0" and an empty URL, and that fallback still passes through openLink.
        setThrottledClicks(mBinding.viewLeft, mBinding.viewCenter, mBinding.viewRight) {
            when (it.id) {
                R.id.viewLeft -> {
                    openLink(homeData!!.config.activity3.getOrNull(0)?.useNavBar ?: "0", homeData!!.config.activity3.getOrNull(0)?.linkUrl ?: "")
                }
                R.id.viewCenter -> {
                    openLink(homeData!!.config.activity3.getOrNull(1)?.useNavBar ?: "0", homeData!!.config.activity3.getOrNull(1)?.linkUrl ?: "")
                }
                R.id.viewRight -> {
                    openLink(homeData!!.config.activity3.getOrNull(2)?.useNavBar ?: "0", homeData!!.config.activity3.getOrNull(2)?.linkUrl ?: "")
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // The offset is 0 only when the app bar is fully expanded and negative while it collapses.
        // For example, an offset of -120 disables pull-to-refresh, so a refresh gesture only
        // starts from the top.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                mBinding.refreshLayout.setEnabled(verticalOffset >= 0)
            }
        })

        // Styles a tab's custom view when it is selected or unselected, and tabs without a custom
        // view are skipped. tvSubTitle is looked up as nullable and is only styled when it is
        // found.
        mBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                val customView = p0!!.customView ?: return
                val tvTitle: TextView = customView.findViewById(R.id.label)
                val tvSubTitle: TextView? = customView.findViewById(R.id.tvSubTitle)
                tvTitle.setTypeface(null, Typeface.BOLD)
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                tvSubTitle?.setBackgroundResource(R.drawable.bg_red)
                tvSubTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.white))

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                val customView = p0!!.customView ?: return
                val tvTitle: TextView = customView.findViewById(R.id.label)
                val tvSubTitle: TextView? = customView.findViewById(R.id.tvSubTitle)
                tvTitle.setTypeface(null, Typeface.NORMAL)
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
                tvSubTitle?.setBackgroundResource(R.drawable.bg_normal)
                tvSubTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_99))
            }

            override fun onTabReselected(p0: TabLayout.Tab?) { }

        })
        mBinding.rvRank.setAdapter(productAdapter)

        mBinding.rvTime.setAdapter(tabAdapter)


        // tabAdapter positions index selectedGoods, and productAdapter positions index
        // config.activity2, matching the lists each adapter receives in loadConfigs.
        tabAdapter.setOnItemClickListener { adapter, view, position  ->
            onGoodsClick(adapter, view, position)
        }

        productAdapter.setOnItemClickListener { adapter, view, position  ->
            onActivity2Click(adapter, view, position)
        }

        mBinding.llHomeSearch.setOnClickListener { onSearchClick(it) }

        // Must be created before bannerFun.setAdapter below and before its click listener is
        // attached, because the adapter is used through !!.
        navBannerAdapter = NavBannerAdapter(navGroups)

        // Attaches the nav banner to the rliFun indicator. The indicator uses width 40 for both
        // the normal and selected states, with zero spacing.
        mBinding.bannerFun.setAdapter(navBannerAdapter, false)
        mBinding.bannerFun.addBannerLifecycleObserver(this)
        mBinding.bannerFun.setIndicator(mBinding.rliFun, false)
        mBinding.bannerFun.setIndicatorWidth(40, 40)
        mBinding.bannerFun.setIndicatorHeight(10)
        mBinding.bannerFun.setIndicatorRadius(90)
        mBinding.bannerFun.setIndicatorSpace(0)
        mBinding.bannerFun.setIndicatorNormalColor(Color.parseColor("#f0f0f0"))
        mBinding.bannerFun.setIndicatorSelectedColor(Color.parseColor("#FF0309"))

        navBannerAdapter!!.setItemClickListener { data ->
            onNavClick(data)
        }

        // Main banner: loads banner0Urls through Glide with RoundedCorners(30), a radius in
        // pixels, and a placeholder. It auto-loops every 5000 ms, while banner1 and banner2 loop
        // every 3000 ms.
        mBinding.banner.setIntercept(false)
        mBinding.banner.setAdapter(object : BannerImageAdapter<String>(banner0Urls) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                if (holder == null) return
                // A new rounded-corner option is built for each bind. The same pattern repeats for
                // banner1 and banner2, each with its own placeholder image.
                val roundedCorners = RequestOptions.bitmapTransform(RoundedCorners(30))
                Glide.with(holder.itemView).load(data)
                    .placeholder(R.mipmap.icon_home_banner)
                    .apply(roundedCorners)
                    .into(holder.imageView)
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(true).start()
        mBinding.banner.setBannerRound(30.0F)
        mBinding.banner.setIndicator(mBinding.rli, false)
        mBinding.banner.setIndicatorWidth(10, 40)
        mBinding.banner.setIndicatorHeight(10)
        mBinding.banner.setIndicatorRadius(90)
        mBinding.banner.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
        mBinding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
        mBinding.banner.setLoopTime(5000L)

        mBinding.banner1.setAdapter(object : BannerImageAdapter<String>(banner1Urls) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                if (holder == null) return
                val roundedCorners = RequestOptions.bitmapTransform(RoundedCorners(30))
                Glide.with(holder.itemView).load(data)
                    .placeholder(R.mipmap.icon_home_bannner_default)
                    .apply(roundedCorners)
                    .into(holder.imageView)
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(true).start()

        mBinding.banner1.setIntercept(false)
        mBinding.banner1.setBannerRound(30.0F)
        mBinding.banner1.setIndicator(mBinding.ri, false)
        mBinding.banner1.setIndicatorWidth(10, 40)
        mBinding.banner1.setIndicatorHeight(10)
        mBinding.banner1.setIndicatorRadius(90)
        mBinding.banner1.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
        mBinding.banner1.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
        mBinding.banner1.setLoopTime(3000L)

        mBinding.banner2.setAdapter(object : BannerImageAdapter<String>(banner2Urls) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                if (holder == null) return
                val roundedCorners = RequestOptions.bitmapTransform(RoundedCorners(30))
                Glide.with(holder.itemView).load(data)
                    .placeholder(R.mipmap.icon_home_default_right)
                    .apply(roundedCorners)
                    .into(holder.imageView)
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(true).start()

        mBinding.banner2.setIntercept(false)
        mBinding.banner2.setBannerRound(30.0F)
        mBinding.banner2.setIndicator(mBinding.rli2, false)
        mBinding.banner2.setIndicatorWidth(10, 40)
        mBinding.banner2.setIndicatorHeight(10)
        mBinding.banner2.setIndicatorRadius(90)
        mBinding.banner2.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
        mBinding.banner2.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
        mBinding.banner2.setLoopTime(3000L)

        // Each banner passes its position to its own handler, which looks up the matching index in
        // the config list the banner's URLs were built from.
        mBinding.banner.setOnBannerListener { data, position ->
            onBanner0Click(data, position)
        }
        mBinding.banner2.setOnBannerListener { data, position ->
            onBanner2Click(data, position)
        }
        mBinding.banner1.setOnBannerListener { data, position ->
            onBanner1Click(data, position)
        }

        bottomAdapter.setOnItemClickListener { adapter, view, position  ->
            onActivity0Click(adapter, view, position)
        }

    }

    /**
     * Ignores entries whose linkUrl is empty. Otherwise the position indexes banner0 in the same
     * order loadConfigs used to fill banner0Urls, and the entry's useNavBar and linkUrl go to
     * openLink.
     */
    private fun onBanner0Click(data: Any?, position: Int) {
        if (!TextUtils.isEmpty(homeData!!.config.banner0.get(position).linkUrl)) {
            openLink(homeData!!.config.banner0.get(position).useNavBar, homeData!!.config.banner0.get(position).linkUrl)
        }
    }

    private fun onBanner2Click(data: Any?, position: Int) {
        if (!TextUtils.isEmpty(homeData!!.config.banner2.get(position).linkUrl)) {
            openLink(homeData!!.config.banner2.get(position).useNavBar, homeData!!.config.banner2.get(position).linkUrl)
        }
    }

    private fun onBanner1Click(data: Any?, position: Int) {
        if (!TextUtils.isEmpty(homeData!!.config.banner1.get(position).linkUrl)) {
            openLink(homeData!!.config.banner1.get(position).useNavBar, homeData!!.config.banner1.get(position).linkUrl)
        }
    }


    /**
     * position is the index into config.activity0, the list last passed to bottomAdapter.setList.
     */
    private fun onActivity0Click(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        openLink(homeData!!.config.activity0.get(position).useNavBar, homeData!!.config.activity0.get(position).linkUrl)
    }

    /**
     * Opens the detail screen directly with goodsId, platform and shareUrl from
     * selectedGoods[position]. Unlike openLink, it does not check for a token first.
     */
    private fun onGoodsClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        CommodityDetailActivity.start(mContext, homeData!!.selectedGoods.get(position).goodsId, homeData!!.selectedGoods.get(position).platform, homeData!!.selectedGoods.get(position).shareUrl)
    }

    private fun onActivity2Click(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        openLink(homeData!!.config.activity2.get(position).useNavBar, homeData!!.config.activity2.get(position).linkUrl)
    }


    private fun onSearchClick(view: View) {
        openActivity(SearchActivity::class.java)
    }

    private fun onNavClick(data: HomeDataBean.ConfigDTO.NavDTO) {
        openLink(data.useNavBar, data.linkUrl)
    }


    /**
     * Uses get(0), so it relies on activity1 having at least one entry. loadConfigs only loads
     * ivTop when the list is non-empty.
     */
    private fun onActivity1LeftClick(it: View) {
        openLink(homeData!!.config.activity1.get(0).useNavBar, homeData!!.config.activity1.get(0).linkUrl)
    }
    /**
     * Does nothing when activity1 has fewer than two entries, matching loadConfigs, which only
     * loads ivBottom when there are two or more.
     */
    private fun onActivity1RightClick(it: View) {
        val item = homeData!!.config.activity1.getOrNull(1) ?: return
        openLink(item.useNavBar, item.linkUrl)
    }


    /**
     * Without a stored token it goes to login. With a token it fetches the agreement list and
     * opens the URL that list returns.
     */
    private fun onLoginClick(it: View) {
        if (PreferenceUtils.getString("user_token").isEmpty()) {
            navigateToLogin()
        } else {
            loadAgreement()
        }
    }

    /**
     * The response's toString() is parsed as JSON, and its chainTurn string is opened with navBar
     * "0". Invalid JSON or a missing key raises JSONException, which is printed and nothing opens.
     */
    private fun loadAgreement() {
        val observable = RequestClient.getInstance().getAgreementList()
        observable.subscribe(object : ProgressSubscriber<Any>(mContext) {
            override fun onNext(objs: Any) {
                try {
                    val jsonObject = JSONObject(objs.toString())
                    val url = jsonObject.getString("chainTurn")
                    openLink("0", url)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }


    /**
     * Checks in this order: WeChat installed (otherwise a toast), then token present (otherwise
     * login), then customer service. An uninstalled app therefore shows the toast even to
     * logged-out users.
     */
    private fun onWechatClick(it: View) {
        val isInstall = isWeChatInstalled(mContext)
        if (!isInstall) {
            showToastWithAppContext("请先安装微信")
            return
        }
        if (PreferenceUtils.getString("user_token").isEmpty()) {
            navigateToLogin()
            return
        } else {
            openCustomerService()
        }
    }

    private fun onMessageClick(it: View) {
        if (PreferenceUtils.getString("user_token").isEmpty()) {
            navigateToLogin()
        } else {
            openActivity(MessageCenterActivity::class.java)
        }
    }

    private fun openCustomerService() {
        val api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID)
        // 微信版本支持企业微信客服时才发起请求
        if (api.getWXAppSupportAPI() >= 671090490) {
            // The request carries the corp id and service URL from AppConfig. Below the API
            // threshold the method returns without any user feedback.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = AppConfig.WX_CORP_ID
            req.url = AppConfig.WX_CS_URL
            api.sendReq(req)
        }
    }

    /**
     * Sends logged-out users to login. Otherwise it appends navHeight with "&" when the URL
     * already has a "?", and with "?" when it does not. For example, if getNavHeight returns 48,
     * "page?id=3" becomes "page?id=3&navHeight=48" followed by NavigationHelper.loginParams(url).
     */
    private fun openLink(navBar: String, url: String?) {
        if (PreferenceUtils.getString("user_token").isEmpty()) {
            navigateToLogin()
        } else {
            // A null url fails this check and takes the second branch, where Kotlin's nullable
            // string concatenation turns it into the text "null" followed by "?navHeight=".
            if (url?.contains("?") == true) {
                MyCommonWebPageActivity.start(mContext, navBar, url + "&navHeight=" + ScreenUtils2.getNavHeight(mContext) + NavigationHelper.loginParams(url))
            } else {
                MyCommonWebPageActivity.start(mContext, navBar, url + "?navHeight=" + ScreenUtils2.getNavHeight(mContext) + NavigationHelper.loginParams(url))
            }

        }
    }

    /**
     * Shows only the first pop1 entry, and only when the host is MainActivity, the view exists,
     * tab 0 is current, homeData is loaded and pop1Pending is still true. It is public and is also
     * called at the end of each loadConfigs.
     */
    fun showPop1IfReady() {
        val activity = activity as? MainActivity ?: return
        if (view != null && activity.getTabIndex() == 0) {
            val config = homeData ?: return
            if (!config.config.pop1.isNullOrEmpty() && pop1Pending) {
                pop1Pending = false
                showPop1Dialog(config.config.pop1.get(0))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handled on the main thread because every branch touches views or starts requests.
     * action_refresh_login re-arms pop1 before reloading, so the new config can show pop1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        if (message.type == "action_dialog_show") {
            showPopIfPending()
        } else if (message.type == Actions.ACTION_LOGOUT) {
            mBinding.ivLink.setImageResource(R.mipmap.icon_home_message)
        } else if (message.type == "action_refresh_message") {
            loadUnreadCount()
        } else if (message.type == "action_refresh_login") {
            pop1Pending = true
            loadConfigs(false)
        } else if (message.type == Actions.ACTION_REFRESH_USER_AVATAR && !TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
            loadUnreadCount()
        }
    }

    /**
     * While tab 0 is current, each resume adds a back callback owned by this fragment's lifecycle.
     * That callback only calls mainActivity.noOp(), so back presses do not pop the fragment.
     */
    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        if (mainActivity.getTabIndex() == 0) {
            requireActivity().getOnBackPressedDispatcher().addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainActivity.noOp()
                }
            })
        }
    }

    /**
     * Reloads with the progress flag set to false. The refresh spinner is stopped in onNext or
     * onError of loadConfigs.
     */
    private fun onRefresh() {
        loadConfigs(false)
        if (PreferenceUtils.getString("user_token").isNotEmpty()) {
            loadUnreadCount()
        }
    }

    /**
     * isShow is passed to ProgressSubscriber: initView passes true, while refresh and login reload
     * pass false. On success each section is shown and filled when its list is non-empty and
     * hidden when it is empty, except activity1 and navChild, which leave earlier content in place
     * when empty.
     */
    private fun loadConfigs(isShow: Boolean) {
        val call = RequestClient.getInstance().configs(BodyHomeConfig("0"))
        call.subscribe(object : ProgressSubscriber<HomeDataBean>(mContext, isShow) {
            override fun onNext(objs: HomeDataBean) {
                homeData =  objs
                banner0Urls.clear()
                banner1Urls.clear()
                banner2Urls.clear()
                // popConfigs is emptied here and refilled only after showPop1IfReady, at the very
                // end of onNext.
                popConfigs.clear()
                navGroups.clear()
                mBinding.refreshLayout.setRefreshing(false)
                if (!objs.config.banner0.isNullOrEmpty()) {
                    mBinding.sclBanner.setVisibility(View.VISIBLE)
                    for (item in objs.config.banner0) {
                        banner0Urls.add(item.imgUrl)
                    }
                    mBinding.banner.setDatas(banner0Urls)
                } else {
                    mBinding.sclBanner.setVisibility(View.GONE)
                }
                // Loads up to three images, and a missing slot loads an empty string into its
                // view. Clicks on these views use the same indices in the throttled listener set
                // in initView.
                if (!objs.config.activity3.isNullOrEmpty()) {
                    mBinding.llActivity.setVisibility(View.VISIBLE)
                    Glide.with(mContext).load(objs.config.activity3.getOrNull(0)?.imgUrl ?: "").into(mBinding.viewLeft)
                    Glide.with(mContext).load(objs.config.activity3.getOrNull(1)?.imgUrl ?: "").into(mBinding.viewCenter)
                    Glide.with(mContext).load(objs.config.activity3.getOrNull(2)?.imgUrl ?: "").into(mBinding.viewRight)
                } else {
                    mBinding.llActivity.setVisibility(View.GONE)
                }

                if (!objs.config.banner1.isNullOrEmpty()) {
                    mBinding.sclBanner2.setVisibility(View.VISIBLE)
                    for (item in objs.config.banner1) {
                        banner1Urls.add(item.imgUrl)
                    }
                    mBinding.banner1.setDatas(banner1Urls)
                }else {
                    mBinding.sclBanner2.setVisibility(View.GONE)
                }
                if (!objs.config.banner2.isNullOrEmpty()) {
                    mBinding.clRight.setVisibility(View.VISIBLE)
                    for (item in objs.config.banner2) {
                        banner2Urls.add(item.imgUrl)
                    }
                    mBinding.banner2.setDatas(banner2Urls)
                }else {
                    mBinding.clRight.setVisibility(View.GONE)
                }
                if (!objs.config.activity0.isNullOrEmpty()) {
                    mBinding.rvHomeActivity.setVisibility(View.VISIBLE)
                    bottomAdapter.setList(objs.config.activity0)
                } else {
                    mBinding.rvHomeActivity.setVisibility(View.GONE)
                }

                // With exactly one entry only ivTop is loaded. With two or more, entries 0 and 1
                // go to ivTop and ivBottom. When the list is empty nothing is cleared, so both
                // views keep their previous images.
                if (!objs.config.activity1.isNullOrEmpty()) {
                    if (objs.config.activity1.size == 1) {
                        // 只有一张图片时的处理逻辑
                        Glide.with(mContext).load(objs.config.activity1.get(0).imgUrl ?: "").placeholder(R.mipmap.icon_home_default_right).into(mBinding.ivTop)
                    } else {
                        // 有多张图片时的处理逻辑
                        Glide.with(mContext).load(objs.config.activity1.get(0).imgUrl ?: "").placeholder(R.mipmap.icon_home_default_right).into(mBinding.ivTop)
                        Glide.with(mContext).load(objs.config.activity1.get(1).imgUrl ?: "").placeholder(R.mipmap.icon_home_default_right).into(mBinding.ivBottom)
                    }
                }

                // A single nav entry gets no bottom padding, while two or more get 12dp converted
                // to pixels by DensityUtils.
                if (!objs.config.nav.isNullOrEmpty()) {
                    if (objs.config.nav.size == 1) {
                        mBinding.sllFun.setPadding(0, 0, 0, 0)
                    } else {
                        mBinding.sllFun.setPadding(0, 0, 0, DensityUtils.dp2px(mContext, 12f))
                    }
                    mBinding.bannerFun.setDatas(objs.config.nav)
                    mBinding.sllFun.setVisibility(View.VISIBLE)
                } else {
                    mBinding.sllFun.setVisibility(View.GONE)
                }
                if (!objs.selectedGoods.isNullOrEmpty()) {
                    mBinding.sclTime.setVisibility(View.VISIBLE)
                    tabAdapter.setList(objs.selectedGoods)
                } else {
                    mBinding.sclTime.setVisibility(View.GONE)
                }

                if (!objs.config.activity2.isNullOrEmpty()) {
                    mBinding.rvRank.setVisibility(View.VISIBLE)
                    productAdapter.setList(objs.config.activity2)
                } else {
                    mBinding.rvRank.setVisibility(View.GONE)
                }
                // For example, 6 children give a scrollable tab row and 5 give fixed tabs.
                // Fragments come from the activity's supportFragmentManager with an empty title
                // list. setupWithViewPager creates the tabs, and the custom views are then set on
                // each tab by index.
                if (!objs.navChild.isNullOrEmpty()) {
                    // 动态设置Tab模式
                    // Tab超过5个启用滚动，否则平均分布
                    if (objs.navChild.size > 5) {
                        mBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                    } else {
                        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
                    }
                    val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
                    val fragments = createNavFragments(objs.navChild)
                    val pagerAdapter = SimplePagerAdapter(fragmentManager, fragments, ArrayList())
                    mBinding.viewPager.setAdapter(pagerAdapter)
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
                    for (i in objs.navChild.indices) {
                        mBinding.tabLayout.getTabAt(i)?.setCustomView(createTabView(i, objs.navChild[i]))
                    }
                }

                // ivActivity gets the first entry whose subPlateType is backgroundImg1, or a null
                // model if none matches. ivImage always gets entry 0, whatever its type.
                if (objs.config.backgroundImg.isNotEmpty()) {
                    val imgUrl = objs.config.backgroundImg.firstOrNull { it.subPlateType == "backgroundImg1" }?.imgUrl
                    Glide.with(mContext).load(imgUrl)
                        .placeholder(R.mipmap.icon_home_bannner_default)
                        .into(mBinding.ivActivity)
                    Glide.with(mContext).load(objs.config.backgroundImg.get(0).imgUrl)
                        .placeholder(R.mipmap.icon_home_bg_red)
                        .into(mBinding.ivImage)
                }

                // pop1 is handled right after loading. The pop list is only queued here and waits
                // for an action_dialog_show event.
                showPop1IfReady()

                if (!objs.config.pop.isNullOrEmpty()) {
                    popConfigs.addAll(objs.config.pop)
                }

            }

            // Lets the base subscriber handle the error first, then stops the refresh spinner so a
            // failed pull does not stay spinning.
            override fun onError(e: Throwable) {
                super.onError(e)
                mBinding.refreshLayout.setRefreshing(false)
            }
        })
    }

    /**
     * Sets only the initial look: tab 0 is red and bold, and the others are black. After that the
     * tab-selected listener in initView restyles tabs as the selection changes.
     */
    private fun createTabView(i: Int, navChildDTO: HomeDataBean.NavChildDTO): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_bg, null)
        val title = view.findViewById<TextView>(R.id.label)
        title.text = navChildDTO.title
        if (i == 0) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
            title.setTypeface(null, Typeface.BOLD)
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }
        return view
    }

    /**
     * The response text is read with Integer.parseInt, which throws on non-numeric text. A count
     * of 1 or more shows the red message icon, and 0 or less shows the plain one.
     */
    private fun loadUnreadCount() {
        val observable = RequestClient.getInstance().getUnReadCount()
        observable.subscribe(object : ProgressSubscriber<String>(mContext, false) {
            override fun onNext(objs: String) {
                if (Integer.parseInt(objs) > 0) {
                    mBinding.ivLink.setImageResource(R.mipmap.icon_home_message_red)
                } else {
                    mBinding.ivLink.setImageResource(R.mipmap.icon_home_message)
                }
            }

        })
    }

    /**
     * Builds one HomeCommodityFragment per child, in list order, so fragment i belongs to tab i.
     */
    private fun createNavFragments(navChildList: List<HomeDataBean.NavChildDTO>): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()
        for (child in navChildList) {
            fragments.add(HomeCommodityFragment.newInstance(child.type, child))
        }
        return fragments
    }


    /**
     * Filled from config.pop at the end of each successful load and walked by showPopDialog using
     * popIndex.
     */
    private val popConfigs: MutableList<HomeDataBean.ConfigDTO.PopDTO> = ArrayList<HomeDataBean.ConfigDTO.PopDTO>()
    /**
     * Starts the chain only once. If the event arrives before any pop config has loaded,
     * popPending stays true and a later event can still start it.
     */
    private fun showPopIfPending() {
        if (popPending) {
            if (popConfigs.isNotEmpty()) {
                showPopDialog()
                popPending = false
            }
        }
    }

    /**
     * A new dialog is built on every call. A click from a logged-out user goes to login; otherwise
     * it requires WeChat, with a toast when missing, and then opens customer service.
     */
    private fun showPop1Dialog(pop1: HomeDataBean.ConfigDTO.Pop1DTO) {
        val mListener = object : HomeActivityListener {
            override fun onItemClick(data: HomeDataBean.ConfigDTO.Pop1DTO) {
                if (PreferenceUtils.getString("user_token").isEmpty()) {
                    navigateToLogin()
                } else {
                    if (!isWeChatInstalled(mContext)) {
                        showToastWithAppContext("请先安装微信")
                        return
                    }
                    openCustomerService()
                }
            }
        }
        pop1Dialog = HomeActivityDialog(mContext, pop1, mListener)
        if (!pop1Dialog!!.isShowing()) {
            pop1Dialog!!.show()
        }
    }

    /**
     * Shows popConfigs[popIndex], and closing it advances to the next one. With 3 pops, indices 0,
     * 1 and 2 are shown, and after the third close popIndex is 3, which is above size - 1 = 2, so
     * the chain stops.
     */
    private fun showPopDialog() {
        val pop = popConfigs.get(popIndex)
        val mListener = object : HomePopupListener {
            override fun onClose() {
                popDialog?.dismiss()
                popIndex++
                if (popIndex <= popConfigs.size -1) {
                    showPopDialog()
                }
            }

            override fun onPopSelected(pop: HomeDataBean.ConfigDTO.PopDTO) {
                if (PreferenceUtils.getString("user_token").isEmpty()) {
                    navigateToLogin()
                } else {
                    if (!TextUtils.isEmpty(pop.linkUrl)) {
                        openLink(pop.useNavBar, pop.linkUrl ?: "")
                        // Setting popIndex to size + 1 (4 for 3 pops) means that closing this
                        // dialog afterwards fails the bound check and shows no further pops.
                        popIndex = popConfigs.size + 1
                    }
                }
            }
        }

        popDialog = HomeActivityDialog2(mContext, pop, mListener)
        if (!popDialog!!.isShowing()) {
            popDialog!!.show() }
    }



}
