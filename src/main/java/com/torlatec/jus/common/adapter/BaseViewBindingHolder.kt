/*
 * Wraps a ViewBinding in a BaseViewHolder rooted at its view, and later returns it cast to
 * whatever binding type the caller asks for.
 */
package com.torlatec.jus.common.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewBindingHolder(vb: ViewBinding) : BaseViewHolder(vb.root) {
    private val binding: ViewBinding

    init {
        this.binding = vb
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding(): T {
        return binding as T
    }
}
