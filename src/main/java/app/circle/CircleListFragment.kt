/*
 * Shows one circle's posts as a paged list with pull-to-refresh and load-more, and runs the action
 * of any tapped post button. The arguments written by create are read back on every load to build
 * the request, and each reply goes to the adapter with its page number and total. load updates
 * pageIndex only after a page arrives, so a failed load-more asks for the same page again.
 */
package app.circle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.dravora.adapter.CirclePlatformAdapter
import app.ui.binding.NavCategoryBinding
import app.util.ImageSaver
import app.util.ImageShareHelper
import app.util.VideoDownloader
import app.util.copyText
import app.util.copyTextWithToast
import app.util.finishRequest
import app.util.setListData
import app.util.showToastWithAppContext
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyCircleList
import com.torlatec.jus.common.model.BodyLinkShare
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.dravora.model.CircleTitleBean
import com.torlatec.jus.dravora.model.CirlcePlatformBean
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean
import com.torlatec.jus.tabmain.home.commodity.model.LinkSharePic
import com.torlatec.jus.tabmine.promotionalmaterials.VideoPlayActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Paged list of posts of one circle type and sub-type, with the post actions: copy text, save
 * pictures or video, share, copy the goods link, open the goods and play the video.
 */
class CircleListFragment : BaseBindingFragment<NavCategoryBinding>() {
    private val adapter = CirclePlatformAdapter()

    companion object {
        @JvmStatic
        fun create(type: String?, tab: CircleTitleBean.ListDTO): Fragment = CircleListFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putSerializable("tab", tab)
            }
        }
    }

    override fun createBinding() = NavCategoryBinding.inflate(layoutInflater)

    override fun initView() {
        val binding = requireBinding()
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // Load-more asks for the page after the last one that arrived, e.g. page 3 once page 2 has
        // loaded.
        binding.refreshLayout.setOnLoadMoreListener { load(pageIndex + 1) }
        adapter.setOnItemChildClickListener { _, view, position -> onChildClick(view, adapter.getItem(position)) }
    }

    override fun loadData() = load(1)

    private fun load(page: Int) {
        // A missing or wrongly typed tab argument yields null here, and the request then sends an
        // empty sub-type.
        val tab = arguments?.getSerializable("tab") as? CircleTitleBean.ListDTO
        // The type argument falls back to an empty string when absent, and the tab's Int type is
        // sent as text, e.g. 3 becomes "3".
        val body = BodyCircleList(page, pageSize, 0, arguments?.getString("type") ?: "", tab?.type?.toString() ?: "")
        RequestClient.getInstance().circleList(body)
            .subscribe(object : ProgressSubscriber<CommonListBean<CirlcePlatformBean>>(context, page == 1) {
                override fun onNext(t: CommonListBean<CirlcePlatformBean>) {
                    pageIndex = page
                    adapter.setListData(page, t.rows)
                    // binding is null if the view is gone when the reply arrives, and the safe
                    // calls then skip the update.
                    binding?.refreshLayout?.finishRequest(adapter, t.total)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Calls finishRequest with a null total, because a failed request has no total
                    // to report.
                    binding?.refreshLayout?.finishRequest(adapter, null)
                }
            })
    }

    private fun onChildClick(view: View, item: CirlcePlatformBean) {
        // With no context the fragment is detached, so the tap is ignored.
        val ctx = context ?: return
        when (view.id) {
            R.id.llCopyText -> copyTextWithToast(ctx, item.content ?: "")
            R.id.scl -> CommodityDetailActivity.start(ctx, item.itemId, item.platform, "")
            R.id.clVideo -> VideoPlayActivity.start(ctx, item.videoUrl)
            R.id.llDownPic -> savePost(item)
            R.id.llLink -> runIfLoggedIn { copyGoodsLink(item) }
            R.id.sclShare -> {
                copyTextWithToast(ctx, item.content ?: "")
                // A null picture list becomes an empty share list; each url is wrapped as
                // LinkSharePic(url, true, false).
                val pics = item.pic.orEmpty().map { LinkSharePic(it, true, false) }
                ImageShareHelper(ctx).shareLinkPics(0, pics, item.content ?: "", "wchat", null)
            }
        }
    }

    // Videos go through VideoDownloader; pictures are each downloaded into the gallery.
    private fun savePost(item: CirlcePlatformBean) {
        // The application context is used so the save does not depend on the fragment staying
        // attached.
        val ctx = requireContext().applicationContext
        // Only resource "1" takes the video path; any other value, null included, saves pictures.
        if (item.resource == "1") {
            VideoDownloader.downloadVideo(ctx, item.videoUrl, object : VideoDownloader.Callback {
                override fun onSuccess(path: String) {
                    // The callback posts to the fragment's view; if the view is already gone, view
                    // is null and no toast is shown.
                    view?.post { showToastWithAppContext("视频已保存") }
                }

                override fun onError(errorMessage: String) {
                    view?.post { showToastWithAppContext("视频保存失败") }
                }
            })
            return
        }
        // Runs on the io scheduler. Null urls are dropped, and all() stops at the first failed
        // save, so later pictures are not attempted. An empty list yields true and the saved
        // toast.
        Observable.fromCallable { item.pic.orEmpty().filterNotNull().all { ImageSaver().saveUrlToGalleryPending(ctx, it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showToastWithAppContext(if (it) "图片已保存" else "图片保存失败") }, { showToastWithAppContext("图片保存失败") })
    }

    // Copies the goods password, or the short link when there is none, as the goods detail does.
    private fun copyGoodsLink(item: CirlcePlatformBean) {
        RequestClient.getInstance().linkShare(BodyLinkShare(item.itemId ?: "", item.platform, hasShareText = false, shareUrl = ""))
            .subscribe(object : ProgressSubscriber<LinkBean>(context, true) {
                override fun onNext(t: LinkBean) {
                    // The fragment's own context, checked again because the fragment may have
                    // detached while the request ran.
                    val ctx = this@CircleListFragment.context ?: return
                    // A non-empty pwd wins; otherwise the short link is copied, or an empty string
                    // when that is null too.
                    if (!t.pwd.isNullOrEmpty()) {
                        copyText(ctx, t.pwd)
                        showToastWithAppContext("已复制口令到剪切板")
                    } else {
                        copyText(ctx, t.shortLink ?: "")
                        showToastWithAppContext("已复制链接到剪切板")
                    }
                }
            })
    }
}
