package app.tabmain.category.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.ViewGroup
import app.ui.binding.ItemFragmentNavCategoryContentBinding
import app.util.ImageLoader
import app.mall.client.config.AppSettings
import app.mall.client.ext.ViewExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.adapter.BaseViewBindingHolder
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import h.a.a.b.f_2

/**
 * Layout id 0 because rows are inflated in onCreateDefViewHolder instead.
 */
class PlatformAdapter() : BaseQuickAdapter<PlatformBean, BaseViewBindingHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        val binding = ItemFragmentNavCategoryContentBinding.bind(
            f_2.g(parent, R.layout.item_fragment_nav_category_content)
        )
        return BaseViewBindingHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewBindingHolder, item: PlatformBean) {
        val binding = helper.binding as ItemFragmentNavCategoryContentBinding
        ImageLoader.load(item.getCoverUrl(), binding.icon)
        binding.titleTag.setText(item.getGoodsName())

        // 设置标签
        binding.titleTag.setTextTag(*(item.getPlatformName()?.let { arrayOf(it) } ?: arrayOf()))

        // 判断是否有特惠价格
        val offerPrice = item.getOfferPrice()?.toFloatOrNull()
        // Missing, unparsable or below-0.01 offers count as none: "0.00" and "abc" hide it, "0.01"
        // shows it.
        val hasSpecialPrice = offerPrice != null && !(offerPrice < 0.01f)
        ViewExt.setVisible(binding.tvSpPrice, hasSpecialPrice)
        ViewExt.setVisible(binding.tvSpUnit, hasSpecialPrice)

        if (hasSpecialPrice) {
            binding.tvSpPrice.text = item.getOfferPrice()
            // Both branches set the strike-through flag explicitly because holders are recycled;
            // otherwise a row reused from an offer item would keep the line.
            binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // 取消删除线
            binding.priceText.paintFlags = binding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // A null price is shown as ¥0.00.
        binding.priceText.text = "¥${item.getPrice() ?: "0.00"}"
        binding.couponText.text = item.getDiscountTag()
        ViewExt.setVisible(binding.sllCoupon, !item.getDiscountTag().isNullOrEmpty())
        binding.backPriceText.text = "¥${item.getRebatesAmount()}"
        val rebatesValue = item.getRebatesAmount()?.toFloatOrNull() ?: 0f
        // The rebate block needs both the app setting and an amount of at least 0.01; a null or
        // unparsable amount counts as 0 and hides it.
        ViewExt.setVisible(binding.sllBackAmount, AppSettings.getInstance().isShowSumPrice() && rebatesValue >= 0.01)
    }
}
