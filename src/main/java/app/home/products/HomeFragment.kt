package app.home.products

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

import h.a.a.b.f_2

import i.c.a.d_2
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


    private val pageState = HommeCommodityAdapter()
    override fun getRefreshLayout(): SmartRefreshLayout? = mBinding.refreshLayout

    override fun getAdapter(): HommeCommodityAdapter = pageState

    override fun createBinding() = mBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeTabRecommendBinding.inflate(inflater, container, false)

    private val activityAdapter = HomeActivityAdapter()
    private val timeAdapter = HomeTimeAdapter()
    private val rankAdapter = HomeRankAdapter()
    private var homeData: HomeDataBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeData = arguments?.getSerializable("data") as? HomeDataBean
    }

    override fun initView() {
        super.initView()
        setupRecyclerView(mBinding.list)

        // Without data, the method returns before any banner adapter, listener or data is set.
        // Only the product list is usable then.
        val homeData = homeData ?: return

        mBinding.banner.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_banner))
        mBinding.banner1.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_default_right))
        mBinding.banner2.setAdapter(PlaceholderBannerAdapter(R.mipmap.icon_home_bannner_default))
        // 自定义秒数
        mBinding.banner.setLoopTime(5000)
        mBinding.banner1.setLoopTime(3000)
        mBinding.banner2.setLoopTime(3000)
        mBinding.banner.setIndicator(mBinding.indicatorLeft, false)
        mBinding.banner1.setIndicator(mBinding.indicator, false)
        mBinding.banner2.setIndicator(mBinding.indicatorRight, false)

        // getOrNull keeps a tap on a position beyond the config list from throwing. It also means
        // such a tap does nothing.
        mBinding.banner.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner0?.getOrNull(position)?.let {
                openLink(it.linkUrl, it.useNavBar)
            }
        }
        // This view is bound to config.banner2, both here and in bindHomeData, so a tap resolves
        // against the same list whose images are shown. Change both places together.
        mBinding.banner1.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner2?.getOrNull(position)?.let {
                openLink(it.linkUrl, it.useNavBar)
            }
        }
        // This view is bound to config.banner1, the reverse of its name. The click lookup must
        // stay in step with the setDatas call in bindHomeData.
        mBinding.banner2.setOnBannerListener { _: Any?, position: Int ->
            homeData.config?.banner1?.getOrNull(position)?.let {
                openLink(it.linkUrl, it.useNavBar)
            }
        }
        setupBanner(mBinding.banner)

        setupBanner(mBinding.banner1)

        setupBanner(mBinding.banner2)

        val navBannerAdapter = NavBannerAdapter(emptyList())
        mBinding.bannerFun.setAdapter(navBannerAdapter)
        //轮播图
        setupBanner(mBinding.bannerFun)
        mBinding.bannerFun.setIndicator(mBinding.funIndicator, false)
            .setIndicatorWidth(40, 40)           // 普通宽度与选中宽度都为40
            .setIndicatorSpace(0)                // 无间距
            .setIndicatorNormalColor(Color.parseColor("#f0f0f0")) // 普通颜色
            .setIndicatorSelectedColor(Color.parseColor("#FF0309")) // 选中颜色

        navBannerAdapter.setItemClickListener {
            openLink(it.linkUrl, it.useNavBar)
        }


        mBinding.rvHomeActivity.setAdapter(activityAdapter)
        val density = 12f
        mBinding.rvHomeActivity.addItemDecoration(SpacingItemDecoration(spacingDp = density))
        // 三个活动图共用一个点击监听，按 view id 取对应位置
        f_2.d(arrayOf(mBinding.viewLeft, mBinding.viewCenter, mBinding.viewRight)) { view ->
            val index = when (view.id) {
                R.id.viewCenter -> 1
                R.id.viewLeft -> 0
                R.id.viewRight -> 2
                else -> return@d
            }
            homeData.config?.activity3?.getOrNull(index)?.let {
                openLink(it.linkUrl, it.useNavBar)
            }
        }


        mBinding.timeList.setAdapter(timeAdapter)
        // Position indexes selectedGoods, the same list given to timeAdapter. Reordering one
        // without the other opens the wrong product.
        timeAdapter.h { _, view, position ->
            homeData.selectedGoods?.getOrNull(position)?.let {
                CommodityDetailActivity.launch(
                    activity = mActivity,
                    commodityId = it.goodsId,
                    platform = it.platform,
                    commodityUrl = it.shareUrl,
                )
            }
        }
        mBinding.rvRank.setAdapter(rankAdapter)
        // Position indexes activity2, the same list given to rankAdapter.
        rankAdapter.h { _, view, position ->
            homeData.config?.activity2?.getOrNull(position)?.let {
                openLink(it.linkUrl, it.useNavBar)
            }
        }
        // 绑定数据
        bindHomeData()
    }

    /**
     * Every banner gets the same lifecycle observer and starts auto-looping here. Data is supplied
     * later by setDatas in bindHomeData.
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

    /**
     * Each section is hidden when its list is null or empty. Its data is still passed on, so
     * adapters receive null in that case.
     */
    private fun bindHomeData() {
        val data = homeData ?: return
        val config = data.config
        val binding = mBinding
        // Banner 主轮播（banner0）
        val banner0 = config?.banner0
        ViewUtils.setVisible(binding.sclBanner, !banner0.isNullOrEmpty())
        binding.banner.setDatas(banner0?.map { it.imgUrl })
        // 活动 3 个图片（activity3）
        val activity3 = config?.activity3
        ViewUtils.setVisible(binding.llActivity, !activity3.isNullOrEmpty())
        val images = listOf(binding.viewLeft, binding.viewCenter, binding.viewRight)
        // Slots without a matching activity3 entry receive a null URL.
        images.forEachIndexed { index, imageView ->
            val imgUrl = activity3?.getOrNull(index)?.imgUrl
            d_2.F(this).q(imgUrl)
                .q1(imageView)
        }

        // 第二轮播（banner1）
        val banner1 = config?.banner1
        ViewUtils.setVisible(binding.sclBanner2, !banner1.isNullOrEmpty())
        binding.banner2.setDatas(banner1?.map { it.imgUrl })

        // 第一轮播（banner2）
        val banner2 = config?.banner2
        binding.banner1.setDatas(banner2?.map { it.imgUrl })

        // 活动 1
        val activity0 = config?.activity0
        ViewUtils.setVisible(binding.rvHomeActivity, !activity0.isNullOrEmpty())
        activityAdapter.u1(activity0)

        // 第二组活动（activity1）
        val activity1 = config?.activity1
        // The second activity block is shown only when both banner2 and activity1 have items.
        ViewUtils.setVisible(binding.clActivity, !banner2.isNullOrEmpty() && !activity1.isNullOrEmpty())

        val bottomViews = listOf(binding.topImage, binding.bottomImage)
        bottomViews.forEachIndexed { index, imageView ->
            val bean = activity1?.getOrNull(index)
            // A missing slot still gets a non-null URL, so the placeholder is applied to the
            // image. The click handler below then does nothing because bean is null.
            val imgUrl = bean?.imgUrl ?: "about:blank"
            d_2.F(this).q(imgUrl)
                .E0(R.mipmap.icon_home_default_right)
                .q1(imageView)
            f_2.b(imageView) {
                bean?.let {
                    openLink(it.linkUrl, it.useNavBar)
                }
            }
        }

        // 导航（nav）
        val nav = config?.nav
        ViewUtils.setVisible(binding.sllFun, !nav.isNullOrEmpty())
        if (!nav.isNullOrEmpty()) {
            // A single nav page needs no bottom padding. With more pages, the extra space leaves
            // room for funIndicator.
            if (nav.size == 1) {
                binding.sllFun.setPadding(0, 0, 0, 0)
            } else {
                binding.sllFun.setPadding(0, 0, 0, h.a.a.b.d_2.b(12f).toInt())
            }
        }
        binding.bannerFun.setDatas(nav)
        // 限时精选（selectedGoods）
        val goods = data.selectedGoods
        ViewUtils.setVisible(binding.sclTime, !goods.isNullOrEmpty())
        timeAdapter.u1(goods)
        // 热销榜单（activity2）
        val activity2 = config?.activity2
        ViewUtils.setVisible(binding.rvRank, !activity2.isNullOrEmpty())
        rankAdapter.u1(activity2)

        // 背景图（backgroundImg）
        val backgroundImg = config?.backgroundImg
        // Only the entry tagged backgroundImg1 is used. If none matches, activityImage keeps
        // whatever it showed before.
        val bg = backgroundImg?.find { it.subPlateType == "backgroundImg1" }?.imgUrl
        bg?.let {
            d_2.F(this).q(it)
                .E0(R.mipmap.icon_home_bannner_default)
                .q1(binding.activityImage)
        }

    }

}
