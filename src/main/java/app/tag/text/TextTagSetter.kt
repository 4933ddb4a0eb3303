package app.tag.text

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.tag.adapter.BaseAdapter2

/**
 * 文本标签
 *
 */
interface TextTagSetter {
    /**
     * 设置文本标签（自定义回调）
     * @param adapter 标签的数据适配器
     */
    fun setTextTag(adapter: BaseAdapter2<*>)

    /**
     * 设置文本标签（自定义标签）
     */
    fun <T> setTextTag(dataList: List<T>)

    /**
     * 设置文本标签（图片标签）
     */
    fun setTextTag(@DrawableRes vararg imageRes: Int)

    /**
     * 设置文本标签（图片标签）
     */
    fun setTextTag(vararg bitmap: Bitmap)

    /**
     * 设置文本标签（图片标签）
     */
    fun setTextTag(vararg drawable: Drawable)

    /**
     * 设置文本标签（字符串标签）
     */
    fun setTextTag(vararg tagText: String)
}
