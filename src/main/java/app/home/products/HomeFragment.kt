/*
 * Builds the recommend tab of the home screen: a product list handled by the parent class, plus
 * banners, activity images, a nav carousel, a time-limited goods list and a rank list, all filled
 * from one HomeDataBean passed in the arguments. onCreate reads that bean. initView then wires
 * adapters and click listeners, and only after that calls bindHomeData to push the data and toggle
 * section visibility. Every click handler looks up its item by position or index in the same bean
 * list that bindHomeData feeds to the matching view, so both must keep using the same list.
 */
package app.home.products

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

import toolkit.common.core.ext.setDefaultThrottledClickListener
import toolkit.common.core.ext.setDefaultThrottledClickListeners
import toolkit.common.core.ext.dpToPx

import com.bumptech.glide.Glide
import app.ui.binding.FragmentHomeTabRecommendBinding
import app.ui.decor.SpacingItemDecoration
import app.util.ViewUtils
import app.home.adapter.HomeActivityAdapter
import app.home.adapter.HomeRankAdapter
import app.home.adapter.HomeTimeAdapter
import app.home.adapter.NavBannerAdapter
import app.home.adapter.PlaceholderBannerAdapter
import app.search.HommeCommodityAdapter

class HomeFragment : ProductListFragment<FragmentHomeTabRecommendBinding>() {


    /**
     * One adapter instance is kept so every read of the overridden adapter property returns the
     * same object.
     */
    private val pageState = HommeCommodityAdapter()
    override val refreshLayout: SmartRefreshLayout? get() = mBinding.refreshLayout

    override val adapter: HommeCommodityAdapter get() = pageState

    /**
     * Returns the binding that already exists instead of inflating a new one; inflateBinding is
     * where the binding gets created.
     */
    override fun createBinding() = mBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeTabRecommendBinding.inflate(inflater, container, false)

    private val activityAdapter = HomeActivityAdapter()
    private val timeAdapter = HomeTimeAdapter()
    private val rankAdapter = HomeRankAdapter()
    private var homeData: HomeDataBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the "data" argument is missing or is not a HomeDataBean, and initView
        // then skips everything after the list setup.
        homeData = arguments?.getSerializable("data") as? HomeDataBean
    }

    override fun initView() {
        super.initView()
        // This runs before the null check on homeData, so the product list is set up even when
        // there is no home data.
        setupRecyclerView(mBinding.recommendList)

        val homeData = homeData ?: return

        // Placeholder images are set first and replaced once bindHomeData calls setDatas.
        mBinding.bannerMain.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_banner))
        mBinding.bannerFirst.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_default_right))
        mBinding.bannerSecond.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_bannner_default))
        // 自定义秒数
        mBinding.bannerMain.setLoopTime(5000)
        mBinding.bannerFirst.setLoopTime(3000)
        mBinding.bannerSecond.setLoopTime(3000)
        mBinding.bannerMain.setIndicator(mBinding.indicatorLeft, false)
        mBinding.bannerFirst.setIndicator(mBinding.indicator, false)
        mBinding.bannerSecond.setIndicator(mBinding.indicatorRight, false)

        // The position indexes the same banner0 list whose image URLs bindHomeData gives this
        // banner; getOrNull ignores positions outside that list.
        mBinding.bannerMain.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner0?.getOrNull(position)?.let {
                openWebPage(it.linkUrl, it.useNavBar)
            }
        }
        // bannerFirst reads banner2, not banner1, which matches the data bindHomeData gives it.
        mBinding.bannerFirst.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner2?.getOrNull(position)?.let {
                openWebPage(it.linkUrl, it.useNavBar)
            }
        }
        mBinding.bannerSecond.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner1?.getOrNull(position)?.let {
                openWebPage(it.linkUrl, it.useNavBar)
            }
        }
        setupBanner(mBinding.bannerMain)

        setupBanner(mBinding.bannerFirst)

        setupBanner(mBinding.bannerSecond)

        // The adapter starts empty; the nav items arrive later through setDatas(nav) in
        // bindHomeData.
        val navBannerAdapter = NavBannerAdapter(emptyList())
        mBinding.bannerFun.setAdapter(navBannerAdapter)
        //轮播图
        setupBanner(mBinding.bannerFun)
        // These calls come after setupBanner, so for this banner the width, spacing and colours
        // set here are the last ones applied over its 10/40 width and white colours.
        mBinding.bannerFun.setIndicator(mBinding.funIndicator, false)
            .setIndicatorWidth(40, 40)           // 普通宽度与选中宽度都为40
            .setIndicatorSpace(0)                // 无间距
            .setIndicatorNormalColor(Color.parseColor("#f0f0f0")) // 普通颜色
            .setIndicatorSelectedColor(Color.parseColor("#FF0309")) // 选中颜色

        navBannerAdapter.setItemClickListener {
            openWebPage(it.linkUrl, it.useNavBar)
        }


        mBinding.homeActivityList.setAdapter(activityAdapter)
        val density = 12f
        mBinding.homeActivityList.addItemDecoration(SpacingItemDecoration(spacing = density))
        // 三个活动图共用一个点击监听，按 view id 取对应位置
        arrayOf(mBinding.leftImage, mBinding.centerImage, mBinding.rightImage).setDefaultThrottledClickListeners { view ->
            val index = when (view.id) {
                R.id.viewCenter -> 1
                R.id.viewLeft -> 0
                R.id.viewRight -> 2
                else -> return@setDefaultThrottledClickListeners
            }
            homeData.config?.activity3?.getOrNull(index)?.let {
                openWebPage(it.linkUrl, it.useNavBar)
            }
        }


        mBinding.timeList.setAdapter(timeAdapter)
        // The position indexes selectedGoods, the same list given to timeAdapter in bindHomeData.
        timeAdapter.setOnItemClickListener { _, view, position ->
            homeData.selectedGoods?.getOrNull(position)?.let {
                CommodityDetailActivity.start(mActivity, it.goodsId, it.platform, it.shareUrl)
            }
        }
        mBinding.rankList.setAdapter(rankAdapter)
        // The position indexes activity2, the same list given to rankAdapter.
        rankAdapter.setOnItemClickListener { _, view, position ->
            homeData.config?.activity2?.getOrNull(position)?.let {
                openWebPage(it.linkUrl, it.useNavBar)
            }
        }
        // 绑定数据
        bindHomeData()
    }

    /**
     * Shared setup for all four banners, with start() called last. The lifecycle observer ties
     * auto-looping to the fragment's view lifecycle rather than the fragment's own.
     */
    private fun setupBanner(banner: Banner<*, *>) {
        banner
            .setIntercept(true)  //开启滑动冲突处理
            .addBannerLifecycleObserver(viewLifecycleOwner)  // 添加生命周期观察者
            .isAutoLoop(true) //自动轮播
            .setBannerRound(30f) //设置圆角
            .setIndicatorWidth(10, 40)           // 普通宽度10，选中宽度40
            .setIndicatorHeight(10)                // 高度10
            .setIndicatorRadius(90)              // 指示器圆角
            .setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))  // 普通状态颜色
            .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))  // 选中状态颜色
            .start()
    }

    private fun bindHomeData() {
        // Each section below is hidden when its list is null or empty, and its adapter or banner
        // still receives that list, even when it is null.
        val data = homeData ?: return
        val config = data.config
        val binding = mBinding
        // Banner 主轮播（banner0）
        val banner0 = config?.banner0
        ViewUtils.setVisible(binding.bannerLayout, !banner0.isNullOrEmpty())
        binding.bannerMain.setDatas(banner0?.map { it.imgUrl })
        // 活动 3 个图片（activity3）
        val activity3 = config?.activity3
        ViewUtils.setVisible(binding.activityContainer, !activity3.isNullOrEmpty())
        val images = listOf(binding.leftImage, binding.centerImage, binding.rightImage)
        // When activity3 has fewer than three items, the extra image views are given a null URL.
        images.forEachIndexed { index, imageView ->
            val imgUrl = activity3?.getOrNull(index)?.imgUrl
            Glide.with(this).load(imgUrl)
                .into(imageView)
        }

        // 第二轮播（banner1）
        val banner1 = config?.banner1
        ViewUtils.setVisible(binding.bannerLayoutSecond, !banner1.isNullOrEmpty())
        binding.bannerSecond.setDatas(banner1?.map { it.imgUrl })

        // 第一轮播（banner2）
        val banner2 = config?.banner2
        // bannerFirst has no visibility toggle of its own; it is shown or hidden through
        // activityLayout below.
        binding.bannerFirst.setDatas(banner2?.map { it.imgUrl })

        // 活动 1
        val activity0 = config?.activity0
        ViewUtils.setVisible(binding.homeActivityList, !activity0.isNullOrEmpty())
        activityAdapter.setList(activity0)

        // 第二组活动（activity1）
        val activity1 = config?.activity1
        // The layout is shown only when banner2 and activity1 both have items, for example banner2
        // with 2 items and activity1 empty keeps it hidden.
        ViewUtils.setVisible(binding.activityLayout, !banner2.isNullOrEmpty() && !activity1.isNullOrEmpty())

        val bottomViews = listOf(binding.topImage, binding.bottomImage)
        bottomViews.forEachIndexed { index, imageView ->
            val bean = activity1?.getOrNull(index)
            // A missing bean still passes a non-null string to Glide, and the placeholder image is
            // set for that load.
            val imgUrl = bean?.imgUrl ?: "about:blank"
            Glide.with(this).load(imgUrl)
                .placeholder(R.mipmap.icon_home_default_right)
                .into(imageView)
            // When there is no bean for this index, the click does nothing.
            imageView.setDefaultThrottledClickListener {
                bean?.let {
                    openWebPage(it.linkUrl, it.useNavBar)
                }
            }
        }

        // 导航（nav）
        val nav = config?.nav
        ViewUtils.setVisible(binding.funLayout, !nav.isNullOrEmpty())
        if (!nav.isNullOrEmpty()) {
            // A single nav item gets no bottom padding, while two or more get 12 dp converted to
            // pixels.
            if (nav.size == 1) {
                binding.funLayout.setPadding(0, 0, 0, 0)
            } else {
                binding.funLayout.setPadding(0, 0, 0, 12f.dpToPx().toInt())
            }
        }
        // The nav beans themselves are passed, not their image URLs, because the adapter's click
        // handler reads linkUrl and useNavBar from each item.
        binding.bannerFun.setDatas(nav)
        // 限时精选（selectedGoods）
        val goods = data.selectedGoods
        ViewUtils.setVisible(binding.timeLayout, !goods.isNullOrEmpty())
        timeAdapter.setList(goods)
        // 热销榜单（activity2）
        val activity2 = config?.activity2
        ViewUtils.setVisible(binding.rankList, !activity2.isNullOrEmpty())
        rankAdapter.setList(activity2)

        // 背景图（backgroundImg）
        val backgroundImg = config?.backgroundImg
        // Takes the first entry whose subPlateType is "backgroundImg1"; if there is none,
        // activityImage is not reloaded.
        val bg = backgroundImg?.find { it.subPlateType == "backgroundImg1" }?.imgUrl
        bg?.let {
            Glide.with(this).load(it)
                .placeholder(R.mipmap.icon_home_bannner_default)
                .into(binding.activityImage)
        }

    }

}
