package app.tag

/**
 * Callback for a tap on one tag, identified by its position in the adapter data.
 */
interface OnTagClickListener {

    /**
     * 点击标签
     *
     * @param tagIndex 标签索引值
     */
    fun onTagClick(tagIndex: Int)
}
