/*
 * Shows one commodity's detail page and turns the user's taps into network requests and outbound
 * intents. initViews reads the extras, wires the views, and starts loadDetail and, unless
 * classType is "3", loadRecommend. loadDetail fills the page and stores the response in
 * platformBean, which the collection, footprint, share and banner-preview code all read later.
 * Buy, copy and share taps go through requestShareLink, whose response goes to the share screen,
 * the clipboard or an external app, depending on its flags and the link's platform code. Most
 * actions need a non-empty "user_token" preference and otherwise call navigateToLogin; a login
 * refresh event reloads both lists.
 */
package com.torlatec.jus.tabmain.home.commodity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.alibaba.fastjson.JSON
import common.util.PreferenceUtils
import com.bumptech.glide.Glide
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ApiException
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyCollectionAdd
import com.torlatec.jus.common.model.BodyDelCollection
import com.torlatec.jus.common.model.BodyGoodsDetail
import com.torlatec.jus.common.model.BodyLinkShare
import com.torlatec.jus.common.model.BodyTbDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.EventMessage
import app.util.DeviceUtils as MyTools
import app.util.copyText
import app.util.finishLoad
import app.util.setThrottledClicks
import app.util.showToastWithContext
import com.torlatec.jus.common.view.ObservableScrollView
import app.dialog.AuthDialog
import com.torlatec.jus.common.widget.dialog.CommodityPopupWindow
import app.ui.binding.ActivityCommodityDetailBinding
import com.torlatec.jus.dravora.PhotoViewActivity
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean
import app.search.DetailLoveAdapter
import app.search.HommeCommodityAdapter
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

class CommodityDetailActivity : MyBaseVBActivity<ActivityCommodityDetailBinding>(), ObservableScrollView.OnScrollChangedListener {

    /**
     * Last response from requestShareLink, overwritten on every success and read by the share
     * branch.
     */
    private var linkBean: LinkBean? = null
    /**
     * Distance in pixels over which the title bar fades from transparent to opaque white. It is
     * zero until the first layout pass, then recomputed on every layout as banner height minus
     * title bar height.
     */
    private var scrollRange: Int = 0
    /**
     * Holds the AuthDialog most recently built by requestShareLink's error handler; each matching
     * error replaces it.
     */
    private var errorDialog: AuthDialog? = null

    private val recommendAdapter = HommeCommodityAdapter()

    private val imageAdapter = DetailLoveAdapter()

    /**
     * Only the banner's initial, empty data; loadDetail swaps in carouselImg through setDatas.
     */
    private var bannerImages = mutableListOf<String>()
    /**
     * Assigned in initPopupWindow at the start of initViews, so onMoreClick and onPopupItemClick
     * must not run before that.
     */
    private lateinit var mPopupWindow: CommodityPopupWindow
    private var goodsId: String = ""
    private var platform: String = ""
    private var shareUrl: String = ""
    private var classType: String = ""
    /**
     * Detail response, null until loadDetail's onNext runs. Collection toggling, sharing and the
     * banner preview read it, and addCollection and cancelCollect edit its collect fields in
     * place.
     */
    private var platformBean: PlatformBean? = null
    private var jsTwd = ""

    companion object {

        /**
         * Builds the detail intent and starts it from context, which must be non-null. goodsId and
         * platform must also be non-null, since initViews reads them with !!. classType and jsTwd
         * are only put when given, so a missing one reads as an empty string there.
         */
        @JvmStatic
        fun start(
            context: Context?,
            goodsId: String?,
            platform: String?,
            shareUrl: String?,
            classType: String? = null,
            jsTwd: String? = null
        ) {
            val intent = Intent(context, CommodityDetailActivity::class.java).apply {
                putExtra("goodsId", goodsId)
                putExtra("platform", platform)
                if (classType != null) {
                    putExtra("classType", classType)
                }
                if (jsTwd != null) {
                    putExtra("jsTwd", jsTwd)
                }
                putExtra("shareUrl", shareUrl)
            }
            context!!.startActivity(intent)
        }
    }

    /**
     * Whether the detail image list rvDetail is shown; flipped by llOpen and reset by the first
     * recommendation page.
     */
    private var expanded = true

    override fun createBinding(): ActivityCommodityDetailBinding = ActivityCommodityDetailBinding.inflate(layoutInflater)

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Order matters here: the popup and adapters exist before the listeners that use them are set,
     * and loadDetail runs last, after every view and listener is wired.
     */
    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Both extras are required; a missing one throws here.
        goodsId = intent.getStringExtra("goodsId")!!
        platform = intent.getStringExtra("platform")!!
        classType = intent.getStringExtra("classType") ?: ""
        jsTwd = intent.getStringExtra("jsTwd") ?: ""
        shareUrl = intent.getStringExtra("shareUrl") ?: ""


        // 初始化弹窗、列表与适配器绑定
        initPopupWindow()
        mBinding.rvRecommend.adapter = getRecommendAdapter()
        mBinding.rvDetail.adapter = getImageAdapter()

        // 基础交互
        mBinding.ivBack.setOnClickListener { v -> onBackClick(v) }
        getRecommendAdapter().setOnItemClickListener { adapter, view, position -> onRecommendItemClick(adapter, view, position) }


        // 下拉刷新配置
        mBinding.refreshLayout.setEnableRefresh(false)

        // classType "3" gets a reduced layout: no recommendation list, no paging and no bottom
        // bar, with the standalone buy button shown instead.
        if (TextUtils.equals("3", classType)) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.llRecommend.visibility = View.GONE
            mBinding.stvBuy.visibility = View.VISIBLE
            mBinding.llBottom.visibility = View.GONE

        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            loadRecommend()
            mBinding.llRecommend.visibility = View.VISIBLE
            mBinding.stvBuy.visibility = View.GONE
            mBinding.llBottom.visibility = View.VISIBLE
            // This runs before loadDetail has replied, so platformBean is still null here;
            // loadDetail's onNext calls addFootprint again after it stores the bean.
            if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                //添加足迹
                addFootprint()
            }
        }

        // The banner starts on the empty bannerImages list and loops automatically; the lifecycle
        // observer ties it to this activity.
        mBinding.banner.setAdapter(BannerAdapter(bannerImages))
            .addBannerLifecycleObserver(this)
            .isAutoLoop(true)
            .start()
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so the indicator shows position + 1; for example, the
                // third page shows 3.
                mBinding.tvBannerIndex.text = (position + 1).toString()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding.banner.setOnBannerListener { _, position -> onBannerClick(position) }

        // Shared handler for the views passed to setThrottledClicks, dispatching on view id.
        // Collection cancels only when the bean is marked collected and has a collectId; otherwise
        // it adds. The link buttons differ only in their requestShareLink flags: llCopyLink sends
        // (true, false), sllShare sends (true, true), and stvBuy, sclCoupon and llXd send (false,
        // false).
        class ViewClickHandler : (View) -> Unit {
            override fun invoke(p1: View) {
                when (p1.id) {
                    R.id.llCollection -> {
                        val token = PreferenceUtils.getString("user_token")
                        if (token.isNotEmpty()) {
                            val collectionIds = platformBean?.collectId
                            val collectState = platformBean?.collectState
                            if (collectState == true && collectionIds != null) {
                                cancelCollect(collectionIds)
                            } else {
                                addCollection()
                            }
                        } else {
                            navigateToLogin()
                        }
                    }

                    R.id.llOpen -> {
                        expanded = !expanded
                        if (expanded) {
                            mBinding.rvDetail.visibility = View.VISIBLE
                            mBinding.ivOpen.setImageResource(R.mipmap.icon_detail_up_red)
                            mBinding.tvOpen.text = "点击收起"
                        } else {
                            mBinding.rvDetail.visibility = View.GONE
                            mBinding.ivOpen.setImageResource(R.mipmap.icon_detail_dowm_red)
                            mBinding.tvOpen.text = "点击查看"
                        }
                        // The delayed layout request lets rvDetail be measured again after its
                        // visibility change has been applied.
                        mBinding.rvDetail.postDelayed({ mBinding.rvDetail.requestLayout() }, 100)
                    }

                    R.id.llCopyLink -> {
                        val token = PreferenceUtils.getString("user_token")
                        if (token.isNotEmpty()) {
                            requestShareLink(true, false)
                        } else {
                            navigateToLogin()
                        }
                    }

                    R.id.sllShare -> {
                        val token = PreferenceUtils.getString("user_token")
                        if (token.isNotEmpty()) {
                            requestShareLink(true, true)
                        } else {
                            navigateToLogin()
                        }
                    }

                    R.id.stvBuy, R.id.sclCoupon, R.id.llXd -> {
                        val token = PreferenceUtils.getString("user_token")
                        if (token.isNotEmpty()) {
                            requestShareLink(false, false)
                        } else {
                            navigateToLogin()
                        }
                    }
                }
            }
        }
        val listener = ViewClickHandler()


        setThrottledClicks(
            arrayOf<View>(
                mBinding.sllShare,
                mBinding.llCollection,
                mBinding.llCopyLink,
                mBinding.llXd,
                mBinding.sclCoupon,
                mBinding.llOpen,
                mBinding.stvBuy
            ), onClick = listener
        )
        mBinding.ivMore.setOnClickListener { v -> onMoreClick(v) }
        // Runs on every layout pass, so scrollRange follows size changes. Example: a 900 px banner
        // under a 150 px title bar gives 750.
        mBinding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            scrollRange = (mBinding.banner.height - mBinding.llTitleBar.height)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        mBinding.scrollView.setOnScrollChangedListener(this)

        loadDetail()

    }

    /**
     * Maps vertical scroll to title bar alpha: transparent at the top, a linear white fade inside
     * scrollRange, and opaque beyond it. Example: with scrollRange 750 and scrollY 375,
     * 375/750*255 = 127.5, drawn as alpha 127. When scrollRange is 0 or negative the middle range
     * is empty, so any positive scroll goes straight to opaque and the division is never reached.
     */
    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY <= 0) {
            mBinding.llTitleBar.setBackgroundColor(Color.argb(0, 0, 0, 0))
        } else if (scrollY in 1 until scrollRange) {
            val alpha = scrollY.toFloat() / scrollRange * 255
            mBinding.llTitleBar.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
        } else {
            mBinding.llTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
        }
    }

    /**
     * Requests the detail with goodsId, platform, shareUrl and jsTwd, then fills every section
     * from the response. It runs from initViews and again after a login refresh event, so
     * token-dependent parts such as the rebate and save amounts are checked against the current
     * token each time.
     */
    private fun loadDetail() {
        val body = BodyGoodsDetail(goodsId, platform, shareUrl, jsTwd)
        val observable = RequestClient.getInstance().detail(body)
        observable.subscribe(object : ProgressSubscriber<PlatformBean>(mContext, true) {
            override fun onNext(it: PlatformBean) {
                // Guide images are requested on every successful detail load, under the
                // "goods_details" key.
                showGuideImages(
                    "goods_details",
                    arrayListOf(
                        R.drawable.tutorial_image_goods_1,
                        R.drawable.tutorial_image_goods_2,
                        R.drawable.tutorial_image_goods_3
                    )
                )
                platformBean = it
                mBinding.banner.setDatas(platformBean?.carouselImg)
                // Only an empty, non-null list hides the indicator; a null carouselImg leaves it
                // visible.
                if (platformBean?.carouselImg?.isEmpty() == true) {
                    mBinding.llBannerIndicator.visibility = View.GONE
                } else {
                    mBinding.llBannerIndicator.visibility = View.VISIBLE

                }

                // 在这里处理获取到的详情数据
                mBinding.tvOfferPrice.text = it.offerPrice ?: ""
                mBinding.tvPrice.text = "￥${it.price}"
                mBinding.tvSales.text = (it.sales ?: "0") + "人已购"
                mBinding.tvGoodsName.text = it.goodsName ?: ""
                // 底部赚与省
                if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                    mBinding.tvRebate.visibility = View.GONE
                    mBinding.tvSave.visibility = View.GONE
                } else {
                    if (!TextUtils.equals("3", it.classType)) {
                        if (!TextUtils.isEmpty(it.commissionDesc)) {
                            mBinding.llCommission.visibility = View.VISIBLE
                            mBinding.tvCommission.text = it.commissionDesc ?: ""
                        } else {
                            mBinding.llCommission.visibility = View.GONE
                        }
                    }
                    mBinding.tvRebate.visibility = View.VISIBLE
                    mBinding.tvSave.visibility = View.VISIBLE
                }
                // Footprint is recorded only for logged-in users and a classType other than "3",
                // now with platformBean set.
                if (!TextUtils.equals("3", it.classType)) {
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        //添加足迹
                        addFootprint()
                    }
                }
                mBinding.tvRebate.text = "￥" + (it.rebatesAmount ?: "0.00")
                mBinding.tvSave.text = "￥" + (it.buyEconomizeAmount ?: "0.00")
                // 店铺信息
                mBinding.tvStoreName.text = it.storeName ?: ""
                if (TextUtils.isEmpty(it.storeName)) {
                    mBinding.llStore.visibility = View.GONE
                } else {
                    mBinding.llStore.visibility = View.VISIBLE
                }
                // supportPwd only picks the copy button label; requestShareLink's copy branch
                // decides on its own whether pwd is empty.
                if (platformBean?.supportPwd == true) {
                    mBinding.tvCopyLink.text = "复制口令"
                } else {
                    mBinding.tvCopyLink.text = "复制链接"
                }
                mBinding.llGoodsInfo.visibility = View.VISIBLE

                mBinding.tvGoodsName.setTextTag(it.platformName ?: "")

                //详情
                if (it.contentImg.isNullOrEmpty()) {
                    mBinding.llDetail.visibility = View.GONE
                } else {
                    mBinding.llDetail.visibility = View.VISIBLE
                    imageAdapter.setList(it.contentImg)
                }
                // Delayed re-layout so the detail list is measured after setList and the
                // visibility changes.
                mBinding.rvDetail.postDelayed({ mBinding.rvDetail.requestLayout() }, 100)

                // The total is the carousel size, and the index is reset to 1 to match the first
                // page.
                mBinding.tvBannerTotal.text = it.carouselImg?.size.toString() + ""
                mBinding.tvBannerIndex.text = "1"

                //检查收藏
                updateCollectState()

                // The coupon card appears only when hasCoupon is true and coupons is present. If
                // hasCoupon is true but coupons is null, its visibility is left unchanged.
                // couponTitle falls back to a default text.
                if (it.hasCoupon == true) {
                    val couponBean = it.coupons
                    couponBean?.let {
                        mBinding.sclCoupon.visibility = View.VISIBLE
                        // 设置数据显示
                        mBinding.tvCouponAmount.text = it.couponAmount

                        mBinding.tvCouponTitle.text = it.couponTitle ?: "优选专享优惠券"
                        mBinding.tvCouponDesc.text = it.couponDesc
                        mBinding.tvCouponTime.text =
                            (it.couponStartTime ?: "").toString() + " - " + (it.couponEndTime ?: "")
                    }
                } else {
                    mBinding.sclCoupon.visibility = View.GONE
                }

            }
        })
    }

    /**
     * 足迹
     */
    private fun addFootprint() {
        // Sends goodsId, platform and the detail bean serialized by fastjson; FootprintSubscriber
        // ignores the response.
        val json = JSON.toJSONString(platformBean)
        RequestClient.getInstance().fetchFootAddData(
            BodyCollectionAdd(
                goodsId, platform, json
            )
        )
            .subscribe(FootprintSubscriber(mContext))
    }

    /**
     * Fetches a share link for this goods and routes it: doShare opens the share screen, otherwise
     * goClipboard copies it, otherwise the link is opened by platform. doShare is checked first,
     * so (true, true) never copies.
     */
    private fun requestShareLink(goClipboard: Boolean, doShare: Boolean) {
        var tw0 = jsTwd
        // For classType "3", a share request drops jsTwd; copy and buy requests still send it.
        if (doShare && classType == "3") {
            tw0 = ""
        }
        RequestClient.getInstance().linkShare(
            BodyLinkShare(
                goodsId, platform, false, doShare, shareUrl, tw0
            )
        )
            .subscribe(object : ProgressSubscriber<LinkBean>(mContext, true) {
                override fun onNext(t: LinkBean) {
                    linkBean = t

                    if (doShare) {
                        // Sharing needs the detail bean. If loadDetail has not returned one, the
                        // share page is not opened.
                        val detailBean = platformBean
                        if (detailBean != null) {
                            CommodityShareActivity.start(
                                this@CommodityDetailActivity, linkBean!!, detailBean
                            )
                        }
                    } else if (goClipboard) {
                        // Copies pwd when it is non-empty; otherwise copies shortLink, or an empty
                        // string if shortLink is null.
                        if (!t.pwd.isNullOrEmpty()) {
                            copyText(this@CommodityDetailActivity, t.pwd ?: "")
                            showToastWithContext("已复制口令到剪切板")
                        } else {
                            copyText(this@CommodityDetailActivity, t.shortLink ?: "")
                            showToastWithContext("已复制链接到剪切板")
                        }
                    } else {
                        // Platform codes 6, 11, 9 and 3 each open a fixed app package through
                        // openPlatformApp. Code 1 uses the Alibc trade SDK, code 2 uses openJdUrl,
                        // and any other code becomes a plain VIEW intent whose failure is only
                        // logged.
                        when (t.platform) {
                            6 -> {  //美团
                                val mtAppPkg = "com.sankuai.meituan"
                                openPlatformApp(t, mtAppPkg)
                            }

                            11 -> {  //抖音
                                val dyAppPkg = "com.ss.android.ugc.aweme"
                                openPlatformApp(t, dyAppPkg)
                            }

                            9 -> {  //唯品会
                                val wphAppPkg = "com.achievo.vipshop"
                                openPlatformApp(t, wphAppPkg)
                            }

                            3 -> {  //拼多多
                                val pddAppPkg = "com.xunmeng.pinduoduo"
                                openPlatformApp(t, pddAppPkg)
                            }

                            1 -> { //淘宝
                                val backUrl = "tbopenYOUR_APP_KEY"
                                val showParams = AlibcShowParams()
                                showParams.backUrl = backUrl
                                // Opens t.link in the Alibc flow, with showParams carrying the
                                // back URL; results go to OpenCallback, which does nothing with
                                // them.
                                AlibcTrade.openByUrl(
                                    this@CommodityDetailActivity,
                                    "",
                                    t.link,
                                    null,
                                    WebViewClient(),
                                    WebChromeClient(),
                                    showParams,
                                    null,
                                    null,
                                    OpenCallback()
                                )
                            }

                            2 -> { //京东
                                openJdUrl(t.link)
                            }

                            else -> {
                                val intent = Intent()
                                try {
                                    intent.action = "android.intent.action.VIEW"
                                    val url: Uri = Uri.parse(t.link)
                                    intent.data = url
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // Base handling runs first for every error. Each matching code then builds a fresh
                // AuthDialog, replaces errorDialog with it, and shows it if it is not already
                // showing.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException) {
                        var code = e.type
                        // Code "60001" uses LoginCallback (auth page) and "60002" RetryCallback
                        // (Taobao sign-in and bind). Other API codes and non-API errors get only
                        // the base handling.
                        if (code == "60001") {
                            errorDialog = AuthDialog(
                                this@CommodityDetailActivity.mContext, code, LoginCallback(this@CommodityDetailActivity)
                            )
                            if (errorDialog?.isShowing == false) {
                                errorDialog?.show()
                            }
                        } else if (code == "60002") {
                            errorDialog = AuthDialog(
                                this@CommodityDetailActivity.mContext, code, RetryCallback(this@CommodityDetailActivity)
                            )
                            if (errorDialog?.isShowing == false) {
                                errorDialog?.show()
                            }
                        }
                    }
                }
            })
    }

    private fun getRecommendAdapter() = recommendAdapter
    private fun getImageAdapter() = imageAdapter

    private fun initPopupWindow() {
        // Taps on popup items are handed to onPopupItemClick.
        mPopupWindow = CommodityPopupWindow(this) { v -> onPopupItemClick(v) }
    }

    /**
     * Dismisses the popup before acting. The home and mine items call goToMainTab with 0 and 4.
     * The share item behaves like the share button and needs a token.
     */
    private fun onPopupItemClick(view: View) {
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
        when (view.id) {
            R.id.llCommodityHome -> goToMainTab(0)
            R.id.llCommodityMine -> goToMainTab(4)
            R.id.llCommodityShare -> {
                if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                    requestShareLink(true, true)
                } else {
                    navigateToLogin()
                }
            }
        }
    }

    /**
     * The activity field is ignored.
     */
    private inner class LoginCallback(private val activity: Activity) : () -> Unit {
        /**
         * Run by the AuthDialog shown for code "60001"; it fetches and opens the auth URL through
         * openAuthPage.
         */
        override fun invoke() {
            openAuthPage()
        }
    }

    /**
     * Used for code "60002": shows the Alibc login and, on success, passes the session's
     * topAuthCode to bindTaobao. A failed login is ignored. Like LoginCallback, it never reads its
     * activity field.
     */
    private inner class RetryCallback(private val activity: Activity) : () -> Unit {
        override fun invoke() {
            AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
                override fun onSuccess(result: Int, openId: String?, nickName: String?) {
                    bindTaobao(AlibcLogin.getInstance().session.topAuthCode)
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
        }
    }

    /**
     * Empty trade callback passed to AlibcTrade.openByUrl in requestShareLink.
     */
    private class OpenCallback : AlibcTradeCallback {
        override fun onTradeSuccess(result: AlibcTradeResult?) {
        }

        override fun onFailure(code: Int, msg: String?) {
        }
    }

    /**
     * Empty callback for the Alibc logout in logoutAlibc.
     */
    private class LogoutCallback : AlibcLoginCallback {
        override fun onSuccess(result: Int, openId: String?, nickName: String?) {
        }

        override fun onFailure(code: Int, msg: String?) {
        }
    }

    /**
     * Subscriber for addFootprint that discards the response.
     */
    private class FootprintSubscriber(context: Context) : ProgressSubscriber<Any>(context, false) {
        override fun onNext(t: Any) {
        }
    }

    /**
     * Loads each carousel URL into its holder's image view with Glide.
     */
    private class BannerAdapter(images: List<String>) : BannerImageAdapter<String>(images) {
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            Glide.with(holder.itemView).load(data).into(holder.imageView)
        }
    }

    private fun logoutAlibc() {
        AlibcLogin.getInstance().logout(LogoutCallback())
    }

    /**
     * Asks the server for an auth URL and opens it with an ACTION_VIEW intent.
     */
    private fun openAuthPage() {

        RequestClient.getInstance().auth()
            .subscribe(object : ProgressSubscriber<AuthBean>(mContext, true) {
                override fun onNext(t: AuthBean) {
                    val uri = Uri.parse(t.url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            })
    }

    /**
     * Sends the Alibc auth code to the server. The Alibc session is logged out after either
     * outcome, and a toast is shown only on success.
     */
    private fun bindTaobao(authCode: String) {
        RequestClient.getInstance().tbBind(BodyTbDict(authCode))
            .subscribe(object : ProgressSubscriber<Any>(mContext, false) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    logoutAlibc()
                }

                override fun onNext(t: Any) {
                    showToastWithContext("授权成功")
                    logoutAlibc()

                }
            })
    }

    /**
     * Opens a platform link, choosing the URI by whether pkgName is installed. If it is not
     * installed, t.link is used; if it is, platformSchemaLink is preferred, with t.link as the
     * fallback when it is empty. In both cases a failing startActivity, such as when no app
     * handles the URI, is only logged.
     */
    private fun openPlatformApp(t: LinkBean, pkgName: String) {
        val isInstalledApp = MyTools.isAppInstalled(
            mContext, pkgName
        )
        if (!isInstalledApp) {

            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val url: Uri = Uri.parse(t.link)
                intent.data = url
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
         try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                if (TextUtils.isEmpty(t.platformSchemaLink)) {
                    val url: Uri = Uri.parse(t.link)
                    intent.data = url
                } else {
                    val url: Uri = Uri.parse(t.platformSchemaLink)
                    intent.data = url
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Opens the URL through the Kepler web view service with default attach parameters; the open
     * result goes to onOpenAppResult, which ignores it.
     */
    private fun openJdUrl(url: String) {
        val parameter = KeplerAttachParameter()
        val openAppAction = OpenAppAction { status ->
            onOpenAppResult(status)
        }
        KeplerApiManager.getWebViewService()
            .openJDUrlPage(url, parameter, this, openAppAction, 5000)
    }

    private fun onOpenAppResult(status: Int) {
    }

    /**
     * Adds this goods to the collection, sending the serialized bean. The response text becomes
     * the new collectId. If it does not parse as an Int, collectId stays null, so
     * updateCollectState shows the uncollected icon and the next tap adds again. UI updates are
     * skipped once the activity is no longer alive.
     */
    private fun addCollection() {
        val json = JSON.toJSONString(platformBean)
        RequestClient.getInstance().collection(
            BodyCollectionAdd(
                goodsId, platform, json
            )
        ).subscribe(object : ProgressSubscriber<Any>(mContext, true) {
            override fun onNext(t: Any) {
                // 添加收藏成功
                if (!ActivityUtils.isActivityAlive(this@CommodityDetailActivity)) return
                showToastWithContext("商品收藏成功")
                platformBean?.collectState = true
                platformBean?.collectId = t.toString().toIntOrNull()
                updateCollectState()

            }
        })
    }

    //取消收藏
    private fun cancelCollect(collectionIds: Int) {
        // The delete API takes a list, so the single id is wrapped in one. On success the bean is
        // only marked uncollected locally; the detail is not reloaded.
        val collection: List<Int> = listOf(collectionIds)
        val bodyDelCollection = BodyDelCollection(collection)
        val observable = RequestClient.getInstance().collectDel(bodyDelCollection)
        observable.subscribe(object : ProgressSubscriber<Any>(mContext, false) {
            override fun onNext(it: Any) {
                if (!ActivityUtils.isActivityAlive(this@CommodityDetailActivity)) return
                showToastWithContext("取消收藏成功")
                platformBean?.collectId = null
                platformBean?.collectState = false
                updateCollectState()


            }
        })
    }

    /**
     * The selected icon needs both conditions, the same test the collection tap uses to choose
     * cancel over add. The label text is the same in both states; only the icon changes.
     */
    private fun updateCollectState() {
        if (platformBean?.collectState == true && platformBean?.collectId != null) {
            mBinding.ivCollect.setImageResource(R.mipmap.icon_commodity_detail_collect_select)
            mBinding.tvCollect.text = "收藏"

        } else {
            mBinding.ivCollect.setImageResource(R.mipmap.icon_commodity_detail_collect)
            mBinding.tvCollect.text = "收藏"

        }
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Opens another detail screen for the tapped item on top of this one. jsTwd is not passed, so
     * it reads as empty there.
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val platformBean = adapter.getItem(position) as PlatformBean

        start(
            this@CommodityDetailActivity,
            platformBean?.goodsId,
            platformBean?.platform,
            platformBean.shareUrl,
            platformBean.classType
        )

    }

    /**
     * Opens the photo viewer at the tapped position with the detail's carousel list; before
     * loadDetail replies, this passes null.
     */
    private fun onBannerClick(position: Int) {
        PhotoViewActivity.start(
            this@CommodityDetailActivity,
            platformBean?.carouselImg as ArrayList<String>?,
            position
        )
    }

    /**
     * Shows the popup below ivMore with offsets -160 and 24, but only if it is not already
     * showing; the background drawable is cleared each time.
     */
    private fun onMoreClick(v: View?) {

        if (!mPopupWindow.isShowing) {
            mPopupWindow.setBackgroundDrawable(null)
            mPopupWindow.showAsDropDown(mBinding.ivMore, -160, 24)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page index is advanced before loading, and a failed request rolls it back.
        pageIndex += 1
        loadRecommend()
    }

    /**
     * Requests page pageIndex of type "1" recommendations related to this goods. requestedPage
     * keeps a copy of the page, so onError can tell whether a later load has since moved
     * pageIndex.
     */
    private fun loadRecommend() {
        val params = HashMap<String, String>()
        val requestedPage = pageIndex
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["platform"] = platform
        params["type"] = "1"
        params["goodsId"] = goodsId
        val observable = RequestClient.getInstance().recommend(params)
        observable.subscribe(object :
            ProgressSubscriber<CommonListBean<PlatformBean>>(mContext, false) {
            override fun onNext(it: CommonListBean<PlatformBean>) {
                finishLoad(mBinding.refreshLayout)
                // On page 1 the result decides the detail block. With no rows, the detail images
                // are shown expanded and the recommendation title is hidden. With rows, the detail
                // images are collapsed so the recommendations come first.
                if (it.rows.isNullOrEmpty() && pageIndex == 1) {
                    mBinding.rvDetail.visibility = View.VISIBLE
                    mBinding.llRecommendTitle.visibility = View.GONE
                    mBinding.ivOpen.setImageResource(R.mipmap.icon_detail_up_red)
                    mBinding.tvOpen.text = "点击收起"
                    expanded = true
                } else if (pageIndex == 1) {
                    mBinding.rvDetail.visibility = View.GONE
                    mBinding.llRecommendTitle.visibility = View.VISIBLE
                    mBinding.ivOpen.setImageResource(R.mipmap.icon_detail_dowm_red)
                    mBinding.tvOpen.text = "点击查看"
                    expanded = false
                }
                // Page 1 replaces the list; later pages are appended.
                if (pageIndex == 1) {
                    getRecommendAdapter().setList(it.rows)
                } else {
                    getRecommendAdapter().addData(it.rows)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishLoad(mBinding.refreshLayout)
                // Rolls back only pages above 1, and only while pageIndex still equals the failed
                // page. Example: loading page 3 fails with pageIndex 3, so pageIndex becomes 2 and
                // the next load-more asks for page 3 again.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1
                }
            }
        })
    }

    /**
     * A login refresh event reloads recommendations and detail on the main thread, so
     * token-dependent sections are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        if (message.type == "action_refresh_login") {
            loadRecommend()
            loadDetail()
        }
    }

}
