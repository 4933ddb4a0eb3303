/*
 * Shows a centered dialog summarizing one product: cover image, name tagged with its platform,
 * offer price, original price, discount tag and rebate amount. The init block first sets the
 * layout and fills the views, then wires the buttons, because every findViewById needs the content
 * view already set. The share and coupon buttons both hand the tapped view to the single listener,
 * which must tell them apart by that view, and then close the dialog. Some rows are shown or
 * hidden from the stored user token and the product's prices and tag.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.view.text.TagTextView
import app.util.ImageLoader
import common.util.PreferenceUtils

/**
 * platform may be null, so most field reads fall back to an empty string, or "0.00" for the
 * rebate, instead of throwing.
 */
class GoodsDialog(context: Context, val platform: PlatformBean?, val listener: (View) -> Unit) :
	Dialog(context, R.style.dialog) {

	init {
		initDialog()
		bindClicks()
	}

	private fun initDialog() {
		setContentView(R.layout.dialog_home_search)
		window?.setGravity(Gravity.CENTER)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setCanceledOnTouchOutside(false)
		fillViews()
	}

	private fun bindClicks() {
		// Cancel only closes the dialog and never calls the listener.
		findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener {
			dismiss()
		}
		findViewById<ShapeTextView>(R.id.stvDialogShare).setOnClickListener {
			listener.invoke(it)
			dismiss()
		}
		findViewById<ShapeTextView>(R.id.stvDialogCoupon).setOnClickListener {
			listener.invoke(it)
			dismiss()
		}
	}

	private fun fillViews() {
		ImageLoader.load(platform?.coverUrl, findViewById<ImageView>(R.id.ivCommodity))
		findViewById<TagTextView>(R.id.tagTv).setText(platform?.goodsName ?: "")
		findViewById<TextView>(R.id.rvCommodityPrice).setText(platform?.offerPrice ?: "")
		// With a null price this still shows a bare "￥".
		findViewById<TextView>(R.id.rvCommodityPriceLine).setText("￥" + (platform?.price ?: ""))
		findViewById<TagTextView>(R.id.tagTv).setTextTag(platform?.platformName ?: "")
		// Login state is judged only by a non-empty "user_token" preference. When it is missing,
		// sllDialogBack is hidden.
		val isLogin = !TextUtils.isEmpty(PreferenceUtils.getString("user_token"))
		if (!isLogin) {
			findViewById<ShapeLinearLayout>(R.id.sllDialogBack).visibility = View.GONE
		} else {
			findViewById<ShapeLinearLayout>(R.id.sllDialogBack).visibility = View.VISIBLE
		}
		//到手价为空或小于0时隐藏原价
		if (platform?.offerPrice.isNullOrEmpty()) {
			findViewById<TextView>(R.id.rvCommodityPriceLine).visibility = View.GONE
			findViewById<View>(R.id.viewDialogLine).visibility = View.GONE
		} else {
			// A non-empty offer price is parsed as a float. "12.5" and "0" show the original-price
			// line and its divider, while "-1" hides both.
			if (platform?.offerPrice!!.toFloat() >= 0) {
				findViewById<TextView>(R.id.rvCommodityPriceLine).visibility = View.VISIBLE
				findViewById<View>(R.id.viewDialogLine).visibility = View.VISIBLE
			} else {
				findViewById<TextView>(R.id.rvCommodityPriceLine).visibility = View.GONE
				findViewById<View>(R.id.viewDialogLine).visibility = View.GONE
			}
		}
		// The tag text is set even when it is empty or null. The check below then hides the coupon
		// row in that case.
		findViewById<TextView>(R.id.tvDialogPrice).setText(platform?.discountTag)
		findViewById<TextView>(R.id.tvDialogBackPrice).setText("￥" + (platform?.rebatesAmount ?: "0.00"))
		//根据discountTag判断是否显示优惠券
		if (!TextUtils.isEmpty(platform?.discountTag)) {
			findViewById<ShapeLinearLayout>(R.id.sllDialogCoupon).visibility = View.VISIBLE
		} else {
			findViewById<ShapeLinearLayout>(R.id.sllDialogCoupon).visibility = View.GONE
		}
	}
}
