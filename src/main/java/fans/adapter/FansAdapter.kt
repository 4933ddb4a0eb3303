/*
 * Fills one item_fans row per FansBean as BaseQuickAdapter calls convert for each bound position,
 * setting the profile text, the avatar with a default head image, and a tag shown only for
 * fansType "1".
 */
package fans.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.FansBean

import app.util.ImageLoader

class FansAdapter : BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_fans) {
    public override fun convert(holder: BaseViewHolder, item: FansBean) {
        // Missing text fields show as empty strings, while missing counts fall back to "0".
        holder.getView<TextView>(R.id.tvFansName).text = item.nickName ?: ""
        holder.getView<TextView>(R.id.tvFansAccount).text = "账号：${item.phone ?: ""}"
        holder.getView<TextView>(R.id.tvFanRegister).text = "注册时间：${item.registerTime ?: ""}"
        holder.getView<TextView>(R.id.tvFansNum).text = "粉丝：${item.fansNum ?: "0"}"
        holder.getView<TextView>(R.id.tvFansRealNum).text = "有效粉丝：${item.activeFansNum ?: "0"}"
        ImageLoader.display(item.headImg, R.mipmap.icon_default_head, holder.getView<ImageView>(R.id.ivFansHead))
        // A null or any other fansType takes the else branch and hides the tag.
        if("1" == item.fansType){
            holder.getView<TextView>(R.id.ivFansTag).text = "有效"
            holder.getView<TextView>(R.id.ivFansTag).visibility = View.VISIBLE
        }else{
            // Both branches set text and visibility, so a recycled row never keeps the previous
            // item's tag state.
            holder.getView<TextView>(R.id.ivFansTag).text = "无效"
            holder.getView<TextView>(R.id.ivFansTag).visibility = View.GONE
        }
    }
}
