/*
 * Binds each PlatformBean to a product card through view binding. It passes layout id 0 to the
 * base class because onCreateDefViewHolder inflates the item layout itself. convert shows the
 * offer price and strikes through the normal price only when the offer parses to at least 0.01.
 * The rebate block appears only when AppSettings allows it and the rebate is at least 0.01.
 */
package app.tabmain.category.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.ViewGroup
import app.ui.binding.ItemFragmentNavCategoryContentBinding
import app.util.ImageLoader
import app.mall.client.config.AppSettings
import app.util.ViewUtils as ViewExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.adapter.BaseViewBindingHolder
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import toolkit.common.core.ext.inflate

class PlatformAdapter() : BaseQuickAdapter<PlatformBean, BaseViewBindingHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        val binding = ItemFragmentNavCategoryContentBinding.bind(
            parent.inflate(R.layout.item_fragment_nav_category_content)
        )
        return BaseViewBindingHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewBindingHolder, item: PlatformBean) {
        val binding = helper.getViewBinding<ItemFragmentNavCategoryContentBinding>()
        // Loads the cover image from coverUrl into the icon view.
        ImageLoader.load(item.coverUrl, binding.icon)
        binding.titleTag.setText(item.goodsName)

        // 设置标签
        binding.titleTag.setTextTag(*(item.platformName?.let { arrayOf(it) } ?: arrayOf()))

        // 判断是否有特惠价格
        val offerPrice = item.offerPrice?.toFloatOrNull()
        // "12.5" shows the offer price, while "0", an empty string or null hides it.
        val hasSpecialPrice = offerPrice != null && !(offerPrice < 0.01f)
        ViewExt.setVisible(binding.specialPriceText, hasSpecialPrice)
        ViewExt.setVisible(binding.specialUnitText, hasSpecialPrice)

        if (hasSpecialPrice) {
            binding.specialPriceText.text = item.offerPrice
            // The strike-through flag is set or cleared on every bind because rows are reused;
            // otherwise a reused row would keep the strike-through of an earlier item.
            binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // 取消删除线
            binding.priceText.paintFlags = binding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // A null price shows as "¥0.00".
        binding.priceText.text = "¥${item.price ?: "0.00"}"
        binding.couponText.text = item.discountTag
        ViewExt.setVisible(binding.couponLayout, !item.discountTag.isNullOrEmpty())
        binding.backPriceText.text = "¥${item.rebatesAmount}"
        // A null or unparsable rebate counts as 0, so the rebate block stays hidden.
        val rebatesValue = item.rebatesAmount?.toFloatOrNull() ?: 0f
        ViewExt.setVisible(binding.backAmountLayout, AppSettings.getInstance().isShowSumPrice() && rebatesValue >= 0.01)
    }
}
