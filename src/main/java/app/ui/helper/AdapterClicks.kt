/*
 * Wraps a BaseQuickAdapter's item and item-child click listeners so each click first goes to
 * ViewUtils.isFastClick with the clicked view, and the given listener runs only when that check
 * returns false. Each setter has an overload with a 500 ms window.
 */
package app.ui.helper

import android.view.View
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDebouncedItemClick(debounceMs: Long, listener: OnItemClickListener) {
    // The lambda keeps the debounceMs and listener given at registration and passes adapter, view
    // and position on unchanged.
    setOnItemClickListener { adapter, view, position -> dispatchItemClick(debounceMs, listener, adapter, view, position) }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDebouncedItemClick(listener: OnItemClickListener) {
    setDebouncedItemClick(500L, listener)
}

// Drops clicks that come in faster than debounceMs on the same view.
private fun dispatchItemClick(
        debounceMs: Long,
        listener: OnItemClickListener,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
) {
    // When the check returns true, the click is dropped and the listener is not told.
    if (ViewUtils.isFastClick(view, debounceMs)) return
    listener.onItemClick(adapter, view, position)
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDebouncedItemChildClick(debounceMs: Long, listener: OnItemChildClickListener) {
    setOnItemChildClickListener { adapter, view, position -> dispatchItemChildClick(debounceMs, listener, adapter, view, position) }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDebouncedItemChildClick(listener: OnItemChildClickListener) {
    setDebouncedItemChildClick(500L, listener)
}

/**
 * Child-view version of dispatchItemClick: the same drop rule, checked against the clicked child
 * view.
 */
private fun dispatchItemChildClick(
        debounceMs: Long,
        listener: OnItemChildClickListener,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
) {
    if (ViewUtils.isFastClick(view, debounceMs)) return
    listener.onItemChildClick(adapter, view, position)
}
