/*
 * Shows one product's detail page. It first gets a single location fix, asking for location
 * permission when needed, then requests the goods detail with those coordinates and fills in the
 * banner, prices, store, commission, service list and detail images. Share, copy, buy and collect
 * actions only run when a stored user token is present, and each goes through RequestClient. The
 * share-link response decides between opening a poster screen, copying text to the clipboard, or
 * handing off to an app, a URL or a trade SDK based on its platform code. platformBean holds the
 * last loaded detail and is read by the share, collect and footprint calls. The detail can load
 * more than once: after a location fix, after permission is refused, and when a login event
 * restarts location.
 */
package com.torlatec.jus.tabmain.home.commodity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.util.DeviceUtils
import app.util.JsonUtils
import app.util.copyText
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.dialog.AuthDialog
import com.torlatec.jus.common.widget.dialog.CommodityPopupWindow
import app.dialog.MapDetailDialog
import app.dialog.MapDetailListener
import app.ui.binding.CommodityNewDetailBinding
import app.search.BannerImageAdapter2
import app.search.DetailLoveNewAdapter
import app.search.ServiceInfoAdapter
import common.util.PreferenceUtils
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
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
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.common.view.ObservableScrollView
import com.torlatec.jus.dravora.PhotoViewActivity
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.torlatec.jus.tabmine.fans.model.ServerInfoBean
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the scroll callback to fade the title bar in, and the location listener to receive
 * the one-shot fix that triggers the detail request.
 */
class CommodityNewDetailActivity : MyBaseVBActivity<CommodityNewDetailBinding>(), ObservableScrollView.OnScrollChangedListener,
    AMapLocationListener {

    /**
     * Null until the first detail response arrives; share, collect and footprint calls read it, so
     * an action taken before loading finishes sends a null goods name or null JSON.
     */
    private var platformBean: PlatformBean? = null
    private var linkBean: LinkBean? = null
    private lateinit var mPopupWindow: CommodityPopupWindow
    private val headerAdapter by lazy {
        DetailLoveNewAdapter()
    }

    private val recommendAdapter by lazy {
        ServiceInfoAdapter()
    }

    /**
     * Starts empty and is only handed to the banner adapter at creation; loaded images reach the
     * banner later through setDatas.
     */
    private var carouselUrls: MutableList<String> = ArrayList()
    private var errorDialog: AuthDialog? = null
    private var bannerAdapter: BannerImageAdapter2? = null
    private var goodsId = ""
    private var platform = ""
    private var shareUrl = ""
    private var mtPlatform = ""
    private var bizLine = ""
    private var listTopicId = ""
    /**
     * Both coordinates stay empty until a location fix arrives; startShare sends whatever values
     * are current at click time.
     */
    private var longitude = ""
    private var latitude = ""
    private var locationClient: AMapLocationClient? = null
    /**
     * Zero until the first global layout measures the banner; onScrollChanged treats any positive
     * scroll as fully scrolled while it is zero.
     */
    private var scrollThreshold = 0
    /**
     * True to match the detail-image list being visible when the page opens; the llOpen click
     * flips it.
     */
    private var isExpanded = true

    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            goodsId: String?,
            platform: String?,
            shareUrl: String?,
            mtPlatform: String,
            bizLine: String,
            listTopicId: String
        ) {
            // initViews reads goodsId and platform with !!, so callers must supply both; the other
            // four extras fall back to empty strings when absent.
            val intent = Intent(context, CommodityNewDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("platform", platform)
            intent.putExtra("shareUrl", shareUrl)
            intent.putExtra("mtPlatform", mtPlatform)
            intent.putExtra("bizLine", bizLine)
            intent.putExtra("listTopicId", listTopicId)
            context!!.startActivity(intent)
        }
    }

    /**
     * Maps the scroll offset p1 onto the title bar's background alpha: transparent at the top, a
     * proportional white fade while inside the banner height, and opaque white beyond it.
     */
    override fun onScrollChanged(p0: Int, p1: Int, p2: Int, p3: Int) {
        if (p1 <= 0) {
            binding.rlTitleBar.setBackgroundColor(Color.argb(0, 0, 0, 0))
        } else if (p1 in 1 until scrollThreshold) {
            // Example: with scrollThreshold 600 and p1 150, alpha is 150 / 600 * 255 = 63.75,
            // which truncates to 63; no division happens when scrollThreshold is 0, because the
            // range 1 until 0 is empty.
            val alpha = (p1.toFloat() / scrollThreshold.toFloat()) * 255
            binding.rlTitleBar.setBackgroundColor(
                Color.argb(
                    alpha.toInt(),
                    0xFF,
                    0xFF,
                    0xFF
                )
            ) //根据最大滚动距离慢慢改变透明度
        } else {
            binding.rlTitleBar.setBackgroundColor(
                Color.argb(255, 0xFF, 0xFF, 0xFF)
            )
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The client is built before any permission prompt because both the permission result and
        // the login event later call startLocation on it.
        locationClient = AMapLocationClient(this)
        locationClient!!.setLocationListener(this)
        val option = AMapLocationClientOption()
        option.isNeedAddress = true
        option.isOnceLocation = true // 定位一次
        locationClient!!.setLocationOption(option)
        // The explanation dialog appears only when neither fine nor coarse location is granted; if
        // either one is granted, the code goes straight to the request, whose allGranted needs
        // both permissions.
        if (!PermissionX.isGranted(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) && !PermissionX.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION")
        ) {
            MapDetailDialog(this, object : MapDetailListener {

                override fun onConfirm() {
                    requestLocationPermission()
                }

                override fun onCancel() {
                    // Declining still loads the page, just with empty coordinates.
                    loadGoodsDetail("", "")
                }
            }).show()

        } else {
            requestLocationPermission()
        }
        // The permission and location work started above is asynchronous, and loadGoodsDetail
        // reads these fields, so they must be set before any of those callbacks runs.
        goodsId = intent.getStringExtra("goodsId")!!
        platform = intent.getStringExtra("platform")!!
        shareUrl = intent.getStringExtra("shareUrl") ?: ""
        mtPlatform = intent.getStringExtra("mtPlatform") ?: ""
        bizLine = intent.getStringExtra("bizLine") ?: ""
        listTopicId = intent.getStringExtra("listTopicId") ?: ""
        initPopupWindow()
        binding.rvGoodsDetail.adapter = headerAdapter
        binding.rvServerInfo.adapter = recommendAdapter

        binding.ivBack.setOnClickListener(this::onBackClick)// 返回
        // The created adapter is also kept in bannerAdapter.
        binding.banner.adapter = BannerImageAdapter2(carouselUrls).also { bannerAdapter = it }
        binding.banner.addBannerLifecycleObserver(this)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Banner positions are zero-based, so page 0 shows "1", matching the initial value
                // set after loading.
                binding.tvBannerIndex.setText((position + 1).toString())// 更新当前指示
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Opens the full carousel list in the photo viewer, starting at the tapped index p.
        binding.banner.setOnBannerListener { o1: Any?, p: Int ->
            PhotoViewActivity.start(this, platformBean?.carouselImg as ArrayList<String>?, p)
        } // 点击图片查看大图
        val throttledViews = arrayOf<View>(
            binding.sllShare,
            binding.llCollection,
            binding.llCopyLink,
            binding.llXd,
            binding.llOpen
        )
        // The five views share one throttled handler; every branch except expand and collapse
        // first checks for a non-empty user_token and otherwise navigates to login.
        setThrottledClickListeners(throttledViews) {
            when (it.id) {
                R.id.sllShare -> {// 分享赚
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        // With both flags true, startShare's openShare branch runs first and
                        // returns, so this opens the share poster rather than copying.
                        this.startShare(true, true)
                    } else {
                        this.navigateToLogin()
                    }
                }

                R.id.llXd -> {// 下单
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        // Both flags false reaches the purchase branch of startShare, which hands
                        // off by platform code.
                        this.startShare(false, false)
                    } else {
                        this.navigateToLogin()
                    }
                }

                R.id.llCollection -> {// 收藏
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        val collectId = platformBean?.collectId
                        val collectState = platformBean?.collectState
                        // The item counts as collected only when collectState is true and
                        // collectId is present; a true state with a null id falls through to
                        // adding it again.
                        if (collectState == true && collectId != null) {
                            this.cancelCollect(collectId)
                        } else {
                            this.addCollection()
                        }
                    } else {
                        this.navigateToLogin()
                    }
                }

                R.id.llCopyLink -> {// 复制链接
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        // copyLink true and openShare false copies the passphrase when the
                        // response has one, and the short link otherwise.
                        this.startShare(true, false)
                    } else {
                        this.navigateToLogin()
                    }
                }

                R.id.llOpen -> {
                    // 展开收起
                    this.isExpanded = !this.isExpanded
                    // Hiding uses GONE, so the detail images take no space while collapsed.
                    if (this.isExpanded) {
                        binding.rvGoodsDetail.visibility = View.VISIBLE
                        binding.ivOpen.setImageResource(R.mipmap.icon_detail_up_red)
                        binding.tvOpen.setText("点击收起")
                    } else {
                        binding.rvGoodsDetail.visibility = View.GONE
                        binding.ivOpen.setImageResource(R.mipmap.icon_detail_dowm_red)
                        binding.tvOpen.setText("点击查看")
                    }
                }
            }
        }
        binding.ivMore.setOnClickListener(this::onSharePopupClick)

        // 滚动监听
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so the banner height is measured once, at the
                    // first layout pass.
                    binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The banner height is the distance over which the title bar fades from
                    // transparent to opaque.
                    scrollThreshold = binding.rlBanner.measuredHeight
                }
            }
        )
        binding.scrollView.setOnScrollChangedListener(this)
    }

    /**
     * Builds the detail body from the intent fields plus the given coordinates; note that the body
     * takes longitude before latitude. On success it stores the response in platformBean, updates
     * every section, refreshes the collect icon and records a footprint for signed-in users.
     */
    private fun loadGoodsDetail(lat: String, lng: String) {
        val bodyGoodsDetail =
            BodyGoodsDetail(goodsId, platform, shareUrl, "", mtPlatform, bizLine, listTopicId, lng, lat)
        val subscribeParams = RequestClient.getInstance().detail(bodyGoodsDetail)
        subscribeParams.subscribe(object : ProgressSubscriber<PlatformBean>(mContext, true) {
            override fun onNext(e: PlatformBean) {
                this@CommodityNewDetailActivity.showGuideImages(
                    "goods_details",
                    arrayListOf(
                        R.drawable.tutorial_image_goods_1,
                        R.drawable.tutorial_image_goods_2,
                        R.drawable.tutorial_image_goods_3
                    )
                )
                platformBean = e
                // carouselImg is passed straight to the banner; the check below hides the banner
                // area only when the list exists and is empty, so a null list leaves it visible.
                binding.banner.setDatas(platformBean?.carouselImg)// 图片信息
                // 没有图片隐藏, 轮播图图片和指示控件，否则显示
                if (platformBean?.carouselImg?.isEmpty() == true) {
                    binding.rlBanner.visibility = View.GONE
                    binding.llIndicator.visibility = View.GONE
                } else {
                    binding.rlBanner.visibility = View.VISIBLE
                    binding.llIndicator.visibility = View.VISIBLE
                }
                // 权益区域显示与隐藏
                if (!platformBean?.rebatesAmount.isNullOrEmpty() && platformBean?.rebatesAmount!!.toFloat() > 0) {
                    // 有权益金额，则显示
                    binding.llRebate.visibility = View.VISIBLE
                } else {
                    // Reached when rebatesAmount is null, empty, or parses to zero or less, for
                    // example "0.00"; a value of "12.5" would have shown the area.
                    binding.llRebate.visibility = View.GONE  // 没有权益金额，则隐藏
                }
                if (e.serverInfo == null) {
                    binding.llServerInfo.visibility = View.GONE
                } else {
                    // serverInfo is turned back into a string and parsed as a list of
                    // ServerInfoBean; an empty result hides the section just as a null field does.
                    val parseList = JsonUtils.parseList(
                        e.serverInfo.toString(),
                        ServerInfoBean::class.java
                    )
                    if (parseList.size > 0) {
                        recommendAdapter.setList(parseList)
                        binding.llServerInfo.visibility = View.VISIBLE
                    } else {
                        binding.llServerInfo.visibility = View.GONE
                    }
                }
                // Defaults to "0.00" so the label reads "￥0.00" when the amount is missing.
                val rebate = platformBean?.rebatesAmount ?: "0.00"
                binding.tvRebate.text = "￥$rebate"
                binding.tvGoodsSource.text = e.goodsSource ?: ""// 来源
                binding.tvOfferPrice.text = e.offerPrice ?: "" // 折后券
                binding.tvPrice.text = "￥" + e.price // 券后价

                // A missing sales count renders as "0人已购".
                binding.tvSales.text = (e.sales ?: "0") + "人已购"
                binding.tvGoodsName.text = e.goodsName ?: ""
                // 店铺信息
                if (!e.storeName.isNullOrEmpty()) {
                    binding.llStore.visibility = View.VISIBLE
                    binding.tvStoreName.text = e.storeName ?: ""
                    if (!e.storeLogo.isNullOrEmpty()) {
                        Glide.with(this@CommodityNewDetailActivity).load(e.storeLogo)
                            .into(binding.ivStoreLogo)
                    } else {
                        binding.ivStoreLogo.setImageResource(R.mipmap.icon_detail_store)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the store row's space in the layout.
                    binding.llStore.visibility = View.INVISIBLE
                }
                // 未登录时隐藏返佣和节省金额，否则显示
                if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                    // Signed-out users do not see the rebate and saving amounts; llCommission is
                    // only changed in the signed-in branch.
                    binding.tvRebateAmount.visibility = View.GONE
                    binding.tvEconomize.visibility = View.GONE
                } else {
                    // The commission row appears only when a description is present.
                    if (!e.commissionDesc.isNullOrEmpty()) {
                        binding.llCommission.visibility = View.VISIBLE
                        binding.tvCommissionDesc.text = e.commissionDesc ?: ""
                    } else {
                        binding.llCommission.visibility = View.GONE
                    }


                    binding.tvRebateAmount.visibility = View.VISIBLE
                    binding.tvEconomize.visibility = View.VISIBLE
                }

                // These texts are set whatever the visibility above, so they are already current
                // if the views are shown later.
                binding.tvRebateAmount.text = "￥" + (e.rebatesAmount ?: "0.00")  // 返佣
                val buyEconomizeAmount = platformBean?.buyEconomizeAmount ?: "0.00"  // 节省金额
                binding.tvEconomize.text = "￥$buyEconomizeAmount"

                // 是否支持口令
                if (platformBean?.supportPwd == true) {
                    // The label only tells the user what will be copied; startShare itself decides
                    // by whether the response carries a pwd.
                    binding.tvCopyLink.text = "复制口令"
                } else {
                    binding.tvCopyLink.text = "复制链接"
                }

                // 客服
                binding.llCustomerService.visibility = View.VISIBLE

                // The platform name is passed as the only tag on the goods title.
                binding.tvGoodsName.setTextTag(*arrayOf(e.platformName ?: ""))

                // 宝贝详情
                if (e.contentImg.isNullOrEmpty()) {
                    binding.llGoodsDetail.visibility = View.GONE
                } else {
                    binding.llGoodsDetail.visibility = View.VISIBLE
                    headerAdapter.setList(e.contentImg)
                }


                // The total comes from the loaded carousel list, and the index is reset to 1
                // because setDatas starts the banner again.
                binding.tvBannerTotal.text = "${platformBean?.carouselImg?.size}"  // 图片总数
                binding.tvBannerIndex.text = "1"  // 当前图片
                // The collect state comes from the fresh response, so the icon is redrawn on every
                // load.
                refreshCollectState()// 刷新收藏
                // 添加浏览记录
                val userToken: String = PreferenceUtils.getString("user_token")
                // A footprint is only recorded when a token exists, and it is sent after
                // platformBean is assigned, so it serialises this response.
                if (userToken.isNotEmpty()) {
                    startFootprint()
                }
            }
        })
    }


    /**
     * Records a browsing footprint with the whole current platformBean serialised by fastjson as
     * extendInfo; the result is ignored.
     */
    private fun startFootprint() {
        // 添加足迹
        val extendInfo = JSON.toJSONString(this@CommodityNewDetailActivity.platformBean)
        val bodyCollectionAdd = BodyCollectionAdd(goodsId, platform, extendInfo)
        val subscribeParams = RequestClient.getInstance().fetchFootAddData(bodyCollectionAdd)
        subscribeParams.subscribe(object : ProgressSubscriber<Any>(mContext, false) {
            override fun onNext(t: Any) {}
        })
    }


    /**
     * Requests a share link for the current goods, including the last known coordinates, then acts
     * on the response. openShare opens the poster screen; otherwise copyLink copies the passphrase
     * or short link; with neither flag, the platform code in the response selects how to open the
     * link. API errors 60001 and 60002 show an AuthDialog.
     */
    private fun startShare(copyLink: Boolean, openShare: Boolean) {
        // 生产链接
        val bodyLinkShare = BodyLinkShare(
            goodsId,
            platform,
            false,
            openShare,
            shareUrl,
            "",
            platformBean?.goodsName,
            "",
            mtPlatform,
            bizLine,
            listTopicId,
            longitude,
            latitude
        )
        val subscribeParams = RequestClient.getInstance().linkShare(bodyLinkShare)
        subscribeParams.subscribe(object : ProgressSubscriber<LinkBean>(mContext, true) {
            override fun onNext(e: LinkBean) {
                linkBean = e
                // platformBean!! assumes the detail has loaded before a share is requested.
                if (openShare) {  // 分享海报
                    CommodityShareActivity.start(this@CommodityNewDetailActivity, e, platformBean!!)
                    return
                }

                if (copyLink) {// 复制链接
                    // A non-empty pwd takes priority over shortLink, and the toast tells the user
                    // which one was copied.
                    if (TextUtils.isEmpty(e.pwd)) {
                        copyText(
                            this@CommodityNewDetailActivity,
                            e.shortLink ?: ""
                        )
                        showToastWithContext(
                            this@CommodityNewDetailActivity,
                            "已复制链接到剪切板"
                        )
                    } else {
                        copyText(this@CommodityNewDetailActivity, e.pwd ?: "")
                        showToastWithContext(this@CommodityNewDetailActivity, "已复制口令到剪切板")
                    }
                } else {// 购买
                    // Codes 6, 9 and 11 use openPlatform with a package name; 1 goes through
                    // AlibcTrade, 2 through the JD (Kepler) web view service, and any unlisted
                    // code opens link in whatever app handles the view intent.
                    when (e.platform) {
                        1 -> { // 淘宝
                            val alibcShowParams = AlibcShowParams()
                            alibcShowParams.backUrl = "tbopenYOUR_APP_KEY"
                            // Opens e.link through the AlibcTrade SDK with plain WebView clients
                            // and a back URL in the show params; both trade callbacks are empty,
                            // so the result is not used here.
                            AlibcTrade.openByUrl(
                                this@CommodityNewDetailActivity,
                                "",
                                e.link,
                                null,
                                WebViewClient(),
                                WebChromeClient(),
                                alibcShowParams,
                                null,
                                null,
                                object : AlibcTradeCallback {
                                    override fun onTradeSuccess(result: AlibcTradeResult?) {}
                                    override fun onFailure(code: Int, msg: String?) {}
                                }
                            )
                        }

                        2 -> { // 京东
                            openJdUrl(e.link)
                        }

                        3 -> { // 拼多多
                            // When the package is not installed, the web link is opened; otherwise
                            // platformSchemaLink is opened directly, with no fallback to link when
                            // it is empty, unlike openPlatform.
                            if (!DeviceUtils.isAppInstalled(
                                    this@CommodityNewDetailActivity.mContext,
                                    "com.xunmeng.pinduoduo"
                                )
                            ) {
                                try {
                                    val action = Intent()
                                    action.action = "android.intent.action.VIEW"
                                    val url = Uri.parse(e.link)
                                    action.data = url
                                    this@CommodityNewDetailActivity.startActivity(action)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            } else {
                                try {
                                    val action = Intent()
                                    action.action = "android.intent.action.VIEW"
                                    val url = Uri.parse(e.platformSchemaLink)
                                    action.data = url
                                    this@CommodityNewDetailActivity.startActivity(action)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                        }

                        // openPlatform chooses between the app scheme link and the web link
                        // depending on whether the given package is installed.
                        6 -> { // 美团
                            openPlatform(e, "com.sankuai.meituan")
                        }

                        9 -> { // 唯品会
                            openPlatform(e, "com.achievo.vipshop")
                        }

                        11 -> { // 抖音
                            openPlatform(e, "com.ss.android.ugc.aweme")
                        }

                        else -> {
                            // 其他平台打开默认链接
                            try {
                                // startActivity throws when nothing can handle the URI, and the
                                // catch here only prints the stack trace.
                                val action = Intent()
                                action.action = "android.intent.action.VIEW"
                                val url = Uri.parse(e.link)
                                action.data = url
                                startActivity(action)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }

                    }
                }
            }

            // The base subscriber handles the error first; two ApiException types then get an
            // extra authorisation dialog, and every other error gets only the base handling.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (e is ApiException) {
                    // 60001 opens the auth page. 60002 signs in to Taobao and binds its auth code.
                    // Other API errors are left to the base subscriber.
                    if (e.type == "60001") {
                        errorDialog = AuthDialog(mContext, e.type) { openAuthPage() }
                        if (!errorDialog!!.isShowing) {
                            errorDialog!!.show()
                        }
                    } else if (e.type == "60002") {
                        errorDialog = AuthDialog(mContext, e.type) {
                            AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
                                override fun onSuccess(code: Int, openId: String?, nick: String?) {
                                    // After the SDK login succeeds, the session's top auth code is
                                    // sent to the backend by loginAuth.
                                    loginAuth(AlibcLogin.getInstance().session.topAuthCode)
                                }

                                override fun onFailure(code: Int, msg: String?) {}
                            })
                        }
                        if (!errorDialog!!.isShowing) {
                            errorDialog!!.show()
                        }
                    }
                }

            }
        })
    }

    override fun initData() {}

    /**
     * Each popup item dismisses the popup first, then either switches the main tab or starts the
     * same poster share as the share button, with the same login check.
     */
    private fun initPopupWindow() {
        mPopupWindow = CommodityPopupWindow(this) { view ->
            if (mPopupWindow.isShowing) {
                mPopupWindow.dismiss()
            }
            when (view.id) {
                R.id.llCommodityHome -> { // 首页
                    // Indices 0 and 4 are the tab positions passed to goToMainTab.
                    this.goToMainTab(0)
                }

                R.id.llCommodityMine -> { // 我的
                    this.goToMainTab(4)
                }

                R.id.llCommodityShare -> {
                    if (PreferenceUtils.getString("user_token").isNotEmpty()) {
                        this.startShare(copyLink = true, openShare = true)// 分享赚
                    } else {
                        this.navigateToLogin()
                    }
                }
            }
        }
    }


    /**
     * Clearing the background and anchoring below ivMore with a -160 px x offset and a 24 px y
     * offset places the popup under the more icon; a second click while it is showing does
     * nothing.
     */
    private fun onSharePopupClick(view: View?) {
        if (!mPopupWindow.isShowing) {
            mPopupWindow.setBackgroundDrawable(null) // 设置popupWindow的背景为null
            mPopupWindow.showAsDropDown(binding.ivMore, -160, 24)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Asks the backend for an authorisation URL and opens it with ACTION_VIEW in whatever app
     * handles it.
     */
    private fun openAuthPage() {
        val authPage = RequestClient.getInstance().auth()
        authPage.subscribe(object : ProgressSubscriber<AuthBean>(this.mContext, true) {
            override fun onNext(t: AuthBean) {
                val uri = Uri.parse(t.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        })
    }

    /**
     * Sends the SDK auth code to tbBind and logs out of the SDK on both success and error, so the
     * SDK session is only used to obtain the code.
     */
    private fun loginAuth(code: String) {
        val subscribeParams = RequestClient.getInstance().tbBind(BodyTbDict(code))
        subscribeParams.subscribe(object : ProgressSubscriber<Any>(mContext, false) {
            override fun onError(e: Throwable) {
                super.onError(e)
                logoutAlibc()
            }

            override fun onNext(t: Any) {
                showToastWithContext(this@CommodityNewDetailActivity, "授权成功")
                logoutAlibc()
            }
        })
    }

    override fun useEventBus(): Boolean = true

    /**
     * Location is set to a single fix, so each startLocation produces one callback and therefore
     * one detail load; a null location still loads the page without coordinates.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            val lat: Double = location.latitude
            val lon: Double = location.longitude
            val latStr = lat.toString()
            val lonStr = lon.toString()
            loadGoodsDetail(latStr, lonStr)
            // The coordinates are stored after the load starts, but the request already took them
            // as arguments, so later share requests reuse the same values.
            this.longitude = lonStr
            this.latitude = latStr
        } else {
            loadGoodsDetail("", "")
        }
    }

    override fun createBinding(): CommodityNewDetailBinding {
        return CommodityNewDetailBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            "action_refresh_login" -> {// 刷新登录去取定位
                // Restarting location after a login event leads to a new fix and a fresh detail
                // load, so the sections that depend on the token are redrawn.
                locationClient!!.startLocation()// 启动定位
            }
        }
    }

    /**
     * Deletes one collection entry by id; on success it clears the local id and state, so the next
     * click adds the item again.
     */
    private fun cancelCollect(id: Int) {
        val bodyDelCollection = BodyDelCollection(listOf(id))
        val subscribeParams =
            RequestClient.getInstance().collectDel(bodyDelCollection)
        subscribeParams.subscribe(object : ProgressSubscriber<Any>(mContext, false) {
            override fun onNext(o: Any) {
                // The response can arrive after the screen has closed, so views are only touched
                // while the activity is still alive.
                if (!ActivityUtils.isActivityAlive(this@CommodityNewDetailActivity)) return
                showToastWithContext(this@CommodityNewDetailActivity, "取消收藏成功")
                platformBean?.collectId = null
                platformBean?.collectState = false
                refreshCollectState()
            }
        })
    }

    /**
     * Only the icon changes between collected and not collected; the label is the same in both
     * branches.
     */
    private fun refreshCollectState() {
        if (platformBean?.collectState == true && platformBean?.collectId != null) {
            binding.ivCollect.setImageResource(R.mipmap.icon_commodity_detail_collect_select)
            binding.tvCollect.text = "收藏"
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_commodity_detail_collect)
            binding.tvCollect.text = "收藏"
        }
    }

    // 请求定位权限
    private fun requestLocationPermission() {
        // Asks for coarse and fine location together; PermissionX shows a reason dialog for
        // denials it can explain again, and a settings dialog for permanent denials.
        PermissionX.init(this)
            .permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
            .onExplainRequestReason { allRequest: ExplainScope, denied: List<String> ->
                allRequest.showRequestReasonDialog(
                    denied,
                    "需要您同意以下权限才能正常使用",
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { allRequest: ForwardScope, denied: List<String> ->
                allRequest.showForwardToSettingsDialog(
                    denied,
                    "我们需要获取您的权限，用于准确查询附近门店；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${resources.getString(R.string.app_name)}->权限",
                    "确定",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    // permissionDialog is closed in both outcomes before the result is acted on.
                    if (permissionDialog.isShowing) {
                        permissionDialog.dismiss()
                    }
                    locationClient!!.startLocation()
                } else {
                    if (permissionDialog.isShowing) {
                        permissionDialog.dismiss()
                    }
                    // When any permission is refused, the page still loads without coordinates and
                    // a toast explains why.
                    loadGoodsDetail("", "")
                    this.showLongToast("请先同意权限请求方可操作")
                }
            }
    }


    /**
     * Adds the goods to collections with the serialised platformBean; the response body is
     * expected to carry the new collection id.
     */
    private fun addCollection() {
        val extendInfo = JSON.toJSONString(platformBean)
        val bodyCollectionAdd = BodyCollectionAdd(goodsId, platform, extendInfo)
        val subscribeParams =
            RequestClient.getInstance().collection(bodyCollectionAdd)
        subscribeParams.subscribe(object : ProgressSubscriber<Any>(mContext, true) {
            override fun onNext(e: Any) {
                if (!ActivityUtils.isActivityAlive(this@CommodityNewDetailActivity)) return
                showToastWithContext(this@CommodityNewDetailActivity, "商品收藏成功")
                platformBean?.collectState = true
                // A response whose text is "123" gives collectId 123; text that is not an integer
                // leaves the id null, so refreshCollectState still shows the item as not
                // collected.
                platformBean?.collectId = e.toString().toIntOrNull()
                refreshCollectState()
            }
        })
    }


    /**
     * When the package is missing, the web link is opened; when it is installed, the app scheme
     * link is preferred and link is used only if the scheme link is empty.
     */
    private fun openPlatform(e: LinkBean, packageName: String) {
        if (!DeviceUtils.isAppInstalled(
                mContext,
                packageName
            )
        ) {
            try {
                val action = Intent()
                action.action = "android.intent.action.VIEW"
                val url = Uri.parse(e.link)
                action.data = url
                startActivity(action)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else {
            try {
                val action = Intent()
                action.action = "android.intent.action.VIEW"
                if (TextUtils.isEmpty(e.platformSchemaLink)) {
                    val url = Uri.parse(e.link)
                    action.data = url
                } else {
                    val url = Uri.parse(e.platformSchemaLink)
                    action.data = url
                }
                startActivity(action)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }


    /**
     * Ends the SDK login session; both callbacks are empty, so a failed logout is not reported.
     */
    private fun logoutAlibc() {
        AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, openId: String?, userNick: String?) {}
            override fun onFailure(code: Int, msg: String?) {}
        })
    }


    /**
     * Opens the URL through the Kepler web view service with empty attach parameters; the open-app
     * callback ignores its result code.
     */
    private fun openJdUrl(url: String) {
        val keplerAttachParameter = KeplerAttachParameter()
        KeplerApiManager.getWebViewService().openJDUrlPage(
            url,
            keplerAttachParameter, this, OpenAppAction { i -> }, 5000
        )
    }
}
