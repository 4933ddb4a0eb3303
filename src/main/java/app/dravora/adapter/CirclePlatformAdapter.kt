/*
 * Binds one feed post per row: author details, text, a platform tag, an optional product card with
 * price and rebate figures, and either a picture grid or a video cover. A nested CirclePicAdapter
 * is built on every bind to show the post's pictures, and tapping a picture opens
 * PhotoViewActivity at that index. Taps on the copy, download, share, link, product card and video
 * views go to whatever child-click listener the host sets. Two things beyond the bean decide what
 * is shown: its itemId controls the product card, and a stored "user_token" preference controls
 * the rebate panel.
 */
package app.dravora.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.dravora.PhotoViewActivity
import com.torlatec.jus.dravora.model.CirlcePlatformBean
import app.util.ImageLoader
import common.util.PreferenceUtils

class CirclePlatformAdapter :  BaseQuickAdapter<CirlcePlatformBean, BaseViewHolder>(R.layout.item_circle) {

    // Every position gets its own view type, so holders are never shared between items
    override fun getItemViewType(position: Int): Int {
        return position;
    }
    /**
     * Registering these ids in init means taps on them reach the host's child-click listener
     * instead of being ignored.
     */
    init {
        addChildClickViewIds(R.id.llCopyText)
        addChildClickViewIds(R.id.llDownPic)
        addChildClickViewIds(R.id.sclShare)
        addChildClickViewIds(R.id.llLink)
        addChildClickViewIds(R.id.scl)
        addChildClickViewIds(R.id.clVideo)
    }
    override fun convert(helper: BaseViewHolder, item: CirlcePlatformBean) {
        ImageLoader.load(item.headUrl ?: "", helper.getView(R.id.ivCircleIcon))
        helper.getView<TextView>(R.id.tvCirclePlatform).text = item.nickName ?: ""
        helper.getView<TextView>(R.id.tvCircleTime).text = item.createTime ?: ""
        helper.getView<TextView>(R.id.tvCircleContent).text = item.content ?: ""
        helper.getView<ShapeTextView>(R.id.ivTag).text = item.platformName ?: ""

        // Both branches set visibility explicitly, so a row that is bound again at the same
        // position drops any state left from its last bind; an empty or null itemId hides the
        // product card, the link row and its divider together.
        if(TextUtils.isEmpty(item.itemId)) {
            helper.getView<ShapeConstraintLayout>(R.id.scl).visibility = View.GONE
            helper.getView<LinearLayout>(R.id.llLink).visibility = View.GONE
            helper.getView<View>(R.id.viewCircleLink).visibility = View.GONE
        }else {
            helper.getView<ShapeConstraintLayout>(R.id.scl).visibility = View.VISIBLE
            helper.getView<LinearLayout>(R.id.llLink).visibility = View.VISIBLE
            helper.getView<View>(R.id.viewCircleLink).visibility = View.VISIBLE
        }

        // The preference is read on every bind, so the rebate panel shows only when a non-empty
        // token is stored at that moment.
        if(TextUtils.isEmpty(PreferenceUtils.getString("user_token"))){
            helper.getView<ShapeLinearLayout>(R.id.llBackCircle).visibility = View.GONE
        }else {
            helper.getView<ShapeLinearLayout>(R.id.llBackCircle).visibility = View.VISIBLE
        }
        ImageLoader.load(item.coverUrl ?: "", helper.getView(R.id.ivCircleItem))
        helper.getView<TextView>(R.id.tvCircleItemTitle).text = item.title ?: ""
        // A null offerPrice still renders the currency sign alone, for example "￥".
        helper.getView<TextView>(R.id.tvItemPrice).text = "￥${item.offerPrice ?: ""}"
        helper.getView<TextView>(R.id.tvItemCoupon).text = item.discountTag ?: ""
        helper.getView<TextView>(R.id.tvItemCouponName).text = item.discountTagName ?: ""
        helper.getView<TextView>(R.id.tvItemBackAmount).text = "￥${item.commissionFee ?: ""}"

        // supportPwd is nullable, and null is treated like false, so the button shows the link
        // label.
        if(item.supportPwd == true){
            helper.getView<TextView>(R.id.tvCopyCircleText).text = "复制口令"
        }else {
            helper.getView<TextView>(R.id.tvCopyCircleText).text = "复制链接"
        }

        val rvPic = helper.getView<RecyclerView>(R.id.rvPic)
        val clVideo = helper.getView<ConstraintLayout>(R.id.clVideo)
        if(item.resource == "1") {  //视频
            val requestOptions = RequestOptions().frame(0)
            Glide.with(context)
                .load(item.coverUrl)
                .placeholder(R.mipmap.default_placeholder)
                .into(
                    helper.getView<ImageView>(R.id.videoView)
                );

        }
        // Any resource value other than "0", including null, shows the video container; for
        // example "2" shows it without loading a cover into it.
        if(item.resource == "0"){  //图片
            rvPic.visibility = View.VISIBLE
            clVideo.visibility = View.GONE
        }else{
            rvPic.visibility = View.GONE
            clVideo.visibility = View.VISIBLE
        }

        // Null entries are filtered out before the list is set, and a new nested adapter replaces
        // the old one on every bind.
        CirclePicAdapter().also { iAdapter ->
            rvPic.adapter = iAdapter
            iAdapter.setList(item.pic?.filterNotNull())
            iAdapter.setOnItemClickListener { adapter, view, position ->
                PhotoViewActivity.start(context, item.pic as ArrayList<String>,position)
            }
        }
    }
}
