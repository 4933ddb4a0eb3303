package com.torlatec.jus.common.widget.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.binding.PopwindowCommodityBinding

/**
 * Drop-down menu of the goods detail pages (home, mine, share); a tap hands the tapped row to onClick.
 */
class CommodityPopupWindow(activity: Activity, onClick: (View) -> Unit) : PopupWindow(
    PopwindowCommodityBinding.inflate(activity.layoutInflater).root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        val binding = PopwindowCommodityBinding.bind(contentView)
        arrayOf(binding.homeOption, binding.mineOption, binding.shareOption).forEach { row ->
            row.setOnClickListener { onClick(it) }
        }
    }
}
