/*
 * Kotlin view helpers for IME search, clipboard copies with toasts, paging data into
 * BaseQuickAdapter, finishing SmartRefreshLayout requests, click throttling, dp conversion and
 * visibility. The top-level lastClickTime is shared by every view wired through
 * setThrottledClickListener or setThrottledClick, so one accepted click blocks clicks on all of
 * them. ViewUtils.isFastClick instead keeps a separate time per view.
 */
package app.util

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.jus.Actions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun EditText.setOnImeSearchListener(onClick: () -> Unit) {
    // Any IME action other than search shows a toast and returns false, which leaves the action to
    // default handling.
    setOnEditorActionListener { _, id, _ ->
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            onClick()
            return@setOnEditorActionListener true
        }
        showToastWithAppContext("请输入关键字")
        return@setOnEditorActionListener false
    }
}


fun copyToClipboard(context: Context, text: String?) {
    text ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setText(text) // 复制到剪贴板
    showToastWithAppContext("已复制")
}


/**
 * 第一页替换adapter的列表，其余页把非空列表追加到adapter
 */
fun <T> BaseQuickAdapter<T, *>.setListData(pageType: Int, data: List<T>?) {
    if (pageType == 1) {
        setList(data)
    } else {
        data?.run {
            // Empty pages are skipped, so the adapter is only appended to when rows arrived.
            if (size > 0) {
                addData(this)
            }
        }
    }
}


/**
 * dp转px
 */
fun dpToPx(value: Float): Int {
    // Uses system display metrics rather than a Context's resources, unlike DensityUtils.dp2px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        Resources.getSystem().displayMetrics
    ).toInt()
}


fun SmartRefreshLayout.enableRefreshAndLoad() {
    setEnableLoadMore(true)
    setEnableRefresh(true)
    setEnableAutoLoadMore(true)
}

fun SmartRefreshLayout.clearRefreshOffsets() {
    // A zero delay closes both refresh and load-more headers immediately.
    finishRefresh(0)
    finishLoadMore(0)
}

fun setThrottledClickListeners(views: Array<View>, delay: Long = 400L, onClick: (View) -> Unit) {
    views.forEach { it.setThrottledClickListener(delay, onClick) }
}

/**
 * With delay 0, now - lastClickTime < 0 is never true, so no click is dropped, but the shared time
 * is still updated.
 */
fun setThrottledClicks(views: Array<View>, delay: Long = 0L, onClick: (View) -> Unit) {
    views.forEach { it.setThrottledClick(delay, onClick) }
}

// 所有视图共用的上次点击时间
var lastClickTime = 0L
/**
 * Example with delay 400: view A clicked at t=1000, then view B at t=1300, gives 300 < 400, so B's
 * click is dropped. A value of 0 means no click has happened yet.
 */
fun View.setThrottledClickListener(
    delay: Long = 400L,
    onClick: (View) -> Unit
) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < delay) return@setOnClickListener
        lastClickTime = now
        onClick(it)
    }
}

/**
 * Same body as setThrottledClickListener; the array and vararg wrappers call this with delay 0.
 */
fun View.setThrottledClick(
    delay: Long = 400L,
    onClick: (View) -> Unit
) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < delay) return@setOnClickListener
        lastClickTime = now
        onClick(it)
    }
}

fun copyTextWithToast(context: Context, msg: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setText(msg)
    showToastWithAppContext("文案已复制到剪切板")
}

fun copyText(context: Context, msg: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setText(msg)
}


/**
 * 结束刷新和加载，并按列表是否为空切换刷新布局与空视图
 */
fun SmartRefreshLayout.finishRequest(
    adapter: RecyclerView.Adapter<*>,
    total: Int?,
    emptyView: View? = null,
    enableRefresh: Boolean = true,
    hiddenExtra: Int = View.INVISIBLE
) {
    // For BaseQuickAdapter only data rows are counted, not the adapter's total item count.
    val itemCount = if (adapter is BaseQuickAdapter<*, *>) adapter.data.size else adapter.itemCount
    finishRefresh()
    // A null total always gives false, so after a failed request the list can load more again.
    val allLoaded = total != null && itemCount >= total
    // Example: total 45 with 40 rows gives allLoaded false and the footer can load again; 45 rows
    // marks no more data.
    finishLoadMore(200, true, allLoaded)

    if (!allLoaded) {
        // This runs only when further pages are expected, and it waits 300 ms so the 200 ms
        // finish above runs first.
        postDelayed({
            resetNoMoreData(this)
        }, 300)
    }

    val isEmpty = itemCount == 0

    // With an empty view, the list and empty view swap, and the hidden one takes hiddenExtra.
    // Without one, the layout stays visible and load-more is disabled on an empty list or when
    // enableRefresh is false.
    if (emptyView != null) {
        visibility = if (isEmpty) hiddenExtra else View.VISIBLE
        emptyView.visibility = if (isEmpty) View.VISIBLE else hiddenExtra
    } else {
        visibility = View.VISIBLE
        setEnableLoadMore((!isEmpty) && enableRefresh)
    }
}

private fun resetNoMoreData(refresh: SmartRefreshLayout) {
    refresh.setNoMoreData(false)
}

fun copyTextWithTooltip(
    context: Context?,
    text: CharSequence?,
    tooltip: String = "已复制"
) {
    if (text.isNullOrEmpty()) return
    // Returns early on a null context or a service that is not a ClipboardManager.
    val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    manager.setPrimaryClip(android.content.ClipData.newPlainText(Actions.CLIP_IGNORED, text))
    showToastWithAppContext(tooltip)
}

fun setThrottledClickListeners(vararg views: View, onClick: (View) -> Unit) =
    setThrottledClickListeners(arrayOf(*views), onClick = onClick)

fun setThrottledClicks(vararg views: View, onClick: (View) -> Unit) = setThrottledClicks(arrayOf(*views), onClick = onClick)

/**
 * The JvmName keeps this from clashing on the JVM with the vararg setThrottledClickListeners,
 * which also compiles to (View[], Function1).
 */
@JvmName("setThrottledClickListenersOf")
fun Array<out View>.setThrottledClickListeners(onClick: (View) -> Unit) = forEach { it.setThrottledClickListener(400L, onClick) }

@JvmName("setThrottledClicksOf")
fun Array<out View>.setThrottledClicks(onClick: (View) -> Unit) = forEach { it.setThrottledClick(0L, onClick) }

/**
 * The JvmName avoids a clash with the extension of the same name, which compiles to the same
 * static signature.
 */
@JvmName("clearRefreshOffsetsOf")
fun clearRefreshOffsets(refreshLayout: SmartRefreshLayout) = refreshLayout.clearRefreshOffsets()

fun finishLoad(refreshLayout: SmartRefreshLayout) {
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
}

fun Context.dp2px(dp: Float): Int = DensityUtils.dp2px(this, dp)

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context?.resources ?: Resources.getSystem()).displayMetrics).toInt()
}

/** GONE when not visible. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** INVISIBLE when hidden, so the view keeps its space. */
fun View.hide(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

/**
 * show(false) makes the view INVISIBLE, not GONE.
 */
fun View.show(shown: Boolean) = hide(!shown)

object ViewUtils {
    // Weak keys let views be collected while they are still entries here.
    private val lastClickTimes = java.util.WeakHashMap<View, Long>()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) = view.hide(invisible)

    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = view.hide(hidden)

    /** True when this view was clicked less than interval ms ago; each view has its own clock. */
    @JvmStatic
    fun isFastClick(view: View, interval: Long): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClickTimes[view]
        // A rejected click does not refresh the time. With interval 500, clicks at 0, 300 and 600
        // return false, true and false.
        if (last != null && now - last < interval) return true
        lastClickTimes[view] = now
        return false
    }
}
