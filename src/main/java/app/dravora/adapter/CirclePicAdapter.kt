package app.dravora.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import app.util.ImageLoader

/**
 * Shows one post image per row, and each item is an image URL.
 */
class CirclePicAdapter :  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_pic) {
    // Every position gets its own view type, so holders are never shared between items
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // The URL is passed to ImageLoader unchanged.
        ImageLoader.load(item,helper.getView(R.id.circle_item_img))
    }
}
