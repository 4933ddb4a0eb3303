/*
 * Lays children out in wrapping rows filled from a BaseListAdapter. setAdapter registers a
 * data-change listener and fills once, and every fill rebuilds all children from the adapter.
 */
package app.search

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Wrapping rows of views built from a BaseListAdapter, rebuilt whenever the adapter's data changes.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun <T> setAdapter(adapter: BaseListAdapter<T>, context: Context) {
        adapter.setOnDataChangedListener { fill(adapter, context) }
        fill(adapter, context)
    }

    private fun <T> fill(adapter: BaseListAdapter<T>, context: Context) {
        // Clearing first stops a refill from stacking new views on old ones. With itemCount 0 the
        // layout is left empty, and views are recreated rather than reused.
        removeAllViews()
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i)
            val view = adapter.onCreateView(this, item, i)
            adapter.bindView(view, item, i, context)
            addView(view)
        }
    }
}
