package app.tag.adapter

import android.content.Context
import android.view.View

/**
 * 标签数据填充器
 *
 */
abstract class BaseAdapter2<T>(val context: Context, val data: List<T>) {

    /**
     * 标签数量
     */
    val count: Int
        get() {
            // Reads the list live, so the count follows the list's current size.
            return data.size
        }

    /**
     * 获取或创建标签控件
     *
     * @param position 标签控件索引
     *
     * @return 根据position生成的标签控件
     */
    abstract fun createView(position: Int): View
}
