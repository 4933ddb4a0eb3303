/*
 * Lets the user pick product pictures and text parts of a shared link, then sends them to WeChat,
 * to WeChat Moments, or saves them to the device. initViews reads the two beans from the Intent
 * and builds allPics, with the first picture checked and flagged as code. It also wires the
 * checkbox rows so every change rebuilds the share text through fillShareText. Each share button
 * sets shareType first; the permission callback reads it and dispatches. A code-flagged picture
 * goes through loadPicAndShare, which measures the image on an io thread before createAndShare
 * renders a SharePosterView to a bitmap and routes it by the same shareType. Other pictures are
 * loaded with Glide and shared or saved directly.
 */
package com.torlatec.jus.tabmain.home.commodity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.dravora.PhotoViewActivity
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean
import com.torlatec.jus.tabmain.home.commodity.model.LinkSharePic
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.ui.binding.CommodityShareBinding
import app.ui.home.share.SharePicAdapter
import app.share.ShareHelper
import app.share.poster.SharePosterView
import app.util.ImageShareHelper
import app.util.copyTextWithTooltip
import app.util.setThrottledClicks
import app.util.showToastWithContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.util.DensityUtils
import common.util.ScreenUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

// 商品分享页：选择图片、生成分享内容（文本+图片）的入口。
class CommodityShareActivity : MyBaseVBActivity<CommodityShareBinding>() {
    /**
     * Read from the "linkShare" extra; when it is null the whole let block in initViews is
     * skipped, so no list, text or click handlers are set up.
     */
    private var linkBean: LinkBean? = null
    /**
     * Dereferenced with !! in initViews and createAndShare, so the activity needs this extra and
     * its carouselImg to be present.
     */
    private var platformBean: PlatformBean? = null

    private val adapter by lazy { SharePicAdapter() }
    private val allPics = mutableListOf<LinkSharePic>()       // 全部候选图（第一张默认为二维码）
    /**
     * Rebuilt from allPics after every toggle or select-all, so it then holds the same objects in
     * carousel order. At startup its single entry is a separate LinkSharePic built from the first
     * URL.
     */
    private val selectedPics = mutableListOf<LinkSharePic>()
    private val imageUrls = mutableListOf<String>()

    // shareType：1=微信分享 2=朋友圈 3=保存图片
    private var shareType = 1

    /**
     * Passed to ShareHelper.shareImage; only the error and cancel callbacks give feedback, as
     * toasts.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}
        override fun onResult(share_media: SHARE_MEDIA?) {}
        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            showLongToast("分享失败")
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            showLongToast("分享取消")
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            linkShare: LinkBean,
            platformBean: PlatformBean,
        ) {
            // The extra keys must match the ones read back with getSerializableExtra in initViews.
            val starter = Intent(context, CommodityShareActivity::class.java)
            starter.putExtra("linkShare", linkShare)
            starter.putExtra("platformBean", platformBean)
            context.startActivity(starter)
        }
    }

    override fun createBinding(): CommodityShareBinding {
        return CommodityShareBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setTitle("商品分享")
        // Only allPics is cleared before being refilled from carouselImg.
        allPics.clear()
        linkBean = intent.getSerializableExtra("linkShare") as LinkBean?
        platformBean = intent.getSerializableExtra("platformBean") as PlatformBean?
        // 第一张图默认选中且为二维码图
        platformBean!!.carouselImg!!.forEachIndexed { index, url ->
            if (index == 0) {
                // Example: three carousel URLs give allPics as [checked and code, unchecked,
                // unchecked], one selected picture, and "/3" in tvPicAll.
                allPics.add(LinkSharePic(url, true, true))
                selectedPics.add(LinkSharePic(url, true, true))
            } else {
                allPics.add(LinkSharePic(url, false, false))
            }
        }
        linkBean?.let { link ->
            binding.tvShareTitle.text = "分享商品给别人购买后，预计可得佣金￥" + link.rebates
            fillShareText()
            // 图片列表
            binding.rvPic.adapter = adapter
            adapter.setList(allPics)
            binding.tvPicAll.text = "/${allPics.size}"
            // Only clicks on the ivCheck child toggle a picture; a click anywhere else on the item
            // goes to the item click handler below.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivCheck) {
                    if (position == 0) {
                        // For the first picture, isCode flips together with isCheck, so unchecking
                        // it also drops poster generation and checking it again restores it. No
                        // other position gets isCode here.
                        allPics[0].isCode = !allPics[position].isCode!!
                    }
                    allPics[position].isCheck = !allPics[position].isCheck!!
                    this@CommodityShareActivity.adapter.notifyDataSetChanged()
                    selectedPics.clear()
                    allPics.forEach {
                        if (it.isCheck == true) selectedPics.add(it)
                    }

                    // Shows the selection count; e.g. checking the second of three pictures moves
                    // it from 1 to 2.
                    binding.tvSelectPic.text = selectedPics.size.toString()
                }
            }

            // Opens the full carousel at the tapped index. The cast requires carouselImg to be an
            // ArrayList at runtime.
            adapter.setOnItemClickListener { _, _, position ->
                PhotoViewActivity.start(
                    this@CommodityShareActivity,
                    platformBean?.carouselImg as ArrayList<String>?,
                    position
                )
            }

            //口令
            if (link.pwdText.isNullOrEmpty()) {
                // A hidden row keeps its checkbox state, but fillShareText skips empty values, so
                // nothing extra is appended.
                binding.llShareKl.visibility = View.GONE
            } else {
                binding.llShareKl.visibility = View.VISIBLE
            }
            //链接
            if (link.linkText.isNullOrEmpty()) {
                binding.llShareLink.visibility = View.GONE
            } else {
                binding.llShareLink.visibility = View.VISIBLE
            }
            //邀请码
            if (link.invitationCode.isNullOrEmpty()) {
                // The row is shown when either invitationCode or customCodeText is non-empty. The
                // text itself appends invitationCodeText and customCodeText under the same
                // checkbox.
                if (link.customCodeText.isNullOrEmpty()) {
                    binding.llShareInvitation.visibility = View.GONE
                } else {
                    binding.llShareInvitation.visibility = View.VISIBLE
                }
            } else {
                binding.llShareInvitation.visibility = View.VISIBLE
            }

            //返利
            if (link.rebatesText.isNullOrEmpty()) {
                binding.llSharePrice.visibility = View.GONE
            } else {
                binding.llSharePrice.visibility = View.VISIBLE
            }

            //文案勾选
            val onCheckedChangeListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    fillShareText()
                }
            // All four checkboxes share one listener, so any change of their checked state, from a
            // row click or a direct tap, rebuilds the share text.
            arrayOf(
                binding.cbkl,
                binding.cbLink,
                binding.cbPrice,
                binding.cbInvitation
            ).forEach {
                it.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
            }
            // One throttled handler covers every row and button, and dispatches on the clicked
            // view id.
            setThrottledClicks(
                binding.llShareInvitation,
                binding.llShareKl,
                binding.llShareLink,
                binding.llSharePrice,
                binding.stvSelectAll,
                binding.llSharePrice1,
                binding.llSharePrice2,
                binding.llSavePic,
                binding.stvCopyText
            ) {
                when (it.id) {
                    R.id.llShareInvitation -> {
                        // The background is chosen from the state before the flip:
                        // check_normal_check ends up paired with unchecked and check_selecter with
                        // checked. Assigning isChecked then fires the shared listener.
                        if (binding.cbInvitation.isChecked) {
                            binding.cbInvitation.setBackgroundResource(R.drawable.check_normal_check)
                        } else {
                            binding.cbInvitation.setBackgroundResource(R.drawable.check_selecter)
                        }
                        binding.cbInvitation.isChecked = !binding.cbInvitation.isChecked
                    }

                    R.id.llShareKl -> {
                        if (binding.cbkl.isChecked) {
                            binding.cbkl.setBackgroundResource(R.drawable.check_normal_check)
                        } else {
                            binding.cbkl.setBackgroundResource(R.drawable.check_selecter)
                        }
                        binding.cbkl.isChecked = !binding.cbkl.isChecked
                    }

                    R.id.llShareLink -> {
                        if (binding.cbLink.isChecked) {
                            binding.cbLink.setBackgroundResource(R.drawable.check_normal_check)
                        } else {
                            binding.cbLink.setBackgroundResource(R.drawable.check_selecter)
                        }
                        binding.cbLink.isChecked = !binding.cbLink.isChecked
                    }

                    R.id.llSharePrice -> {
                        if (binding.cbPrice.isChecked) {
                            binding.cbPrice.setBackgroundResource(R.drawable.check_normal_check)
                        } else {
                            binding.cbPrice.setBackgroundResource(R.drawable.check_selecter)
                        }
                        binding.cbPrice.isChecked = !binding.cbPrice.isChecked
                    }

                    R.id.stvCopyText -> {
                        copyRecommendText()
                    }

                    // Copies the text before sharing, so the recommendation is on the clipboard
                    // when the share target opens; shareType must be set before the permission
                    // check because the callback reads it.
                    R.id.llSharePrice1 -> {
                        copyRecommendText()
                        shareType = 1
                        checkStoragePermissionAndSave()
                    }

                    R.id.llSharePrice2 -> {
                        copyRecommendText()
                        shareType = 2
                        checkStoragePermissionAndSave()
                    }


                    // Saving does not touch the clipboard.
                    R.id.llSavePic -> {
                        shareType = 3
                        checkStoragePermissionAndSave()
                    }


                    // Select-all marks every picture as checked, including the first. It also
                    // sets isCode on the first, so the first picture shares as a poster afterwards.
                    R.id.stvSelectAll -> {
                        //全选
                        selectedPics.clear()
                        allPics.forEach { allPic ->
                            allPic.isCheck = true
                            selectedPics.add(allPic)
                        }
                        allPics.firstOrNull()?.isCode = true
                        adapter.notifyDataSetChanged()
                        binding.tvSelectPic.text = allPics.size.toString()
                    }
                }
            }
        }
    }

    /**
     * An empty selection stops here with a toast, before any permission dialog or request.
     */
    private fun checkStoragePermissionAndSave() {
        if (selectedPics.size == 0) {
            showToastWithContext(this@CommodityShareActivity, "请选择图片")
            return
        }
        // True only when neither read nor write storage is granted. The explanation dialog is then
        // shown next to the system request and dismissed in the request callback.
        val needExplain = !PermissionX.isGranted(
            mContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) && !PermissionX.isGranted(
            mContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (needExplain) {
            permissionDialog.setContent(
                "相册/存权限使用说明",
                "我们需要您的储存/相册权限，用于分享/存储图片、视频内容、获取相册图片、视频进行内容发布"
            )
            permissionDialog.show()
            requestStoragePermission()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Used when a permission is permanently denied; the dialog points the user to the app's
     * permission settings, with the app name filled in.
     */
    private fun showPermissionDenied(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "我们需要获取存储权限，用于分享内容/储存图片；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${resources.getString(R.string.app_name)}->权限",
            "确定",
            "取消"
        )
    }

    /**
     * Shown when PermissionX reports that a rationale is needed before asking again.
     */
    private fun showPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
    }

    /**
     * The callback's allGranted is true only when both storage permissions are granted; only then
     * does shareType pick the action.
     */
    private fun requestStoragePermission() {
        PermissionX.init(this).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).onExplainRequestReason { scope, deniedList ->
            showPermissionRationale(scope, deniedList)
        }.onForwardToSettings { scope, deniedList ->
            showPermissionDenied(scope, deniedList)
        }.request { allGranted, _, _ ->
            if (allGranted) {
                if (permissionDialog.isShowing) {
                    permissionDialog.dismiss()
                }
                when (shareType) {
                    3 -> {
                        // The code-flagged picture goes through the poster flow, which ends in
                        // saveBitmapToFile because shareType is 3. Every other selected picture is
                        // fetched by Glide and saved when its bitmap is ready, so each save
                        // finishes asynchronously.
                        selectedPics.forEach {
                            if (it.isCode == true) {
                                loadPicAndShare(it.pic)
                            } else {
                                Glide.with(this@CommodityShareActivity)
                                    .asBitmap()
                                    .load(it.pic)
                                    .into(object : SimpleTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            saveBitmapToFile(resource)
                                        }
                                    })
                            }
                        }
                        showToastWithContext(this@CommodityShareActivity, "保存成功")
                    }

                    2 -> {
                        // Moments shares a single image. It uses the poster of the first picture
                        // if that picture is checked; otherwise it uses the first checked picture
                        // in list order. Example: [unchecked, checked, checked] loads and shares
                        // only the second.
                        if (allPics[0].isCheck == true) {
                            loadPicAndShare(allPics[0].pic)
                        } else {
                            for (pic in allPics) {
                                if (pic.isCheck == true) {
                                    Glide.with(this@CommodityShareActivity)
                                        .asBitmap()
                                        .load(pic.pic)
                                        .into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                shareBitmapToWeChat(resource, false)
                                            }
                                        })
                                    // Stops after starting one Glide load, so later checked
                                    // pictures are not shared.
                                    break
                                }
                            }
                        }
                    }

                    1 -> {
                        shareToWechat()
                    }
                }
            } else {
                // On denial the explanation dialog is closed before the toast.
                if (permissionDialog.isShowing) {
                    permissionDialog.dismiss()
                }
                showLongToast("请先同意权限请求方可操作")
            }
        }
    }

    /**
     * Writes the bitmap under the app-specific external "share_img" folder with a millisecond
     * timestamp name. It then registers the file with MediaStore and sends a media-scan broadcast,
     * so the image appears in the gallery.
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        // 生成文件名
        val fileName = "${System.currentTimeMillis()}.jpg"

        val filePath = mContext.getExternalFilesDir("share_img")?.path + File.separator + fileName

        Log.e("lll", "创建的path --> $filePath")

        // 创建一个File对象，表示需要保存的位置和文件名
        val file = File(filePath)

        // Any exception is only printed; the caller gets no signal that saving failed.
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) //compress 压缩
            out.flush()
            out.close()
            MediaStore.Images.Media.insertImage(mContext.contentResolver, filePath, fileName, null)
            mContext.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 填充"分享文本"输入框：根据各复选框把标题和已勾选的信息拼接到 EditText。
    // 勾选/取消勾选任一复选框时都会触发本方法重新拼接。
    private fun fillShareText() {
        // Without a linkBean the EditText keeps whatever text it has.
        val link = linkBean ?: return
        val sb = StringBuilder()
        sb.appendIfChecked(link.titleText, true)                       // 标题：始终包含
        sb.appendIfChecked("----------------", true)                    // 分隔线：始终包含
        sb.appendIfChecked(link.pwdText, binding.cbkl.isChecked)     // 口令
        sb.appendIfChecked(link.linkText, binding.cbLink.isChecked)  // 链接
        sb.appendIfChecked(link.rebatesText, binding.cbPrice.isChecked) // 返利
        // 邀请码与自定义码共用同一个复选框
        sb.appendIfChecked(link.invitationCodeText, binding.cbInvitation.isChecked)
        sb.appendIfChecked(link.customCodeText, binding.cbInvitation.isChecked)
        // trimEnd drops the newline after the last line. Example: title "A" with only the link "L"
        // checked gives "A", the dash line, and "L" on three lines.
        val text = sb.toString().trimEnd()
        binding.sharedText.setText(text)
        // 光标移到末尾
        binding.sharedText.setSelection(text.length)
    }

    // 把 [value] 作为一行（含换行）追加进 StringBuilder 的便捷扩展。
    // checked=false 或 value 为空时跳过。
    private fun StringBuilder.appendIfChecked(value: String?, checked: Boolean): StringBuilder =
        apply {
            // A line is added only when it is both checked and non-empty, so a checked box with a
            // null or empty value adds nothing.
            if (!value.isNullOrEmpty() && checked) {
                append(value).append("\n")
            }
        }

    private fun copyRecommendText() {
        // Copies the EditText's current content, including any edits the user made after
        // fillShareText.
        copyTextWithTooltip(this, binding.sharedText.text, "推荐语已复制到剪切板")
    }

    // 检查选中图片中是否包含"二维码图"（isCode=true）。返回 true 时走 loadPicAndShare 把二维码合成图片再分享；
    // 否则直接走 shareLinkPics。
    private fun hasCodePic(): Boolean {
        for (selected in selectedPics) {
            if (selected.isCode == true) return true
        }
        return false
    }

    //code 分享
    private fun loadPicAndShare(url: String?) {
        // fetchImageSize blocks on a network download. The emission is subscribed on the scheduler
        // given to subscribeOn and delivered on the one given to observeOn, so the poster view is
        // built off the download thread.
        Observable.create { emitter: ObservableEmitter<IntArray> ->
            fetchImageSize(url, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sizeArray -> showShareView(url, this@CommodityShareActivity, sizeArray) }, { e ->
                e.printStackTrace()
                // Exceptions thrown inside fetchImageSize reach this handler through
                // Observable.create and are reported on the main thread as a toast.
                showToastWithContext(this@CommodityShareActivity, "图片生成失败")
            })
    }

    // 用 HttpURLConnection 同步下载图片流，
    // 调用 BitmapFactory.decodeStream 得到 Bitmap 后取宽高的一半，
    // 通过 emitter.onNext 把 IntArray(宽, 高) 推回下游。
    private fun fetchImageSize(
        url: String?,
        emitter: ObservableEmitter<IntArray>,
    ) {
        // Runs on the io scheduler; every network or parse exception here propagates to the
        // subscriber's error callback.
        val bitmapUrl = URL(url)
        val bitmapConnection = bitmapUrl.openConnection() as HttpURLConnection
        bitmapConnection.doInput = true
        bitmapConnection.connect()
        val inputStream = bitmapConnection.inputStream
        // decodeStream returns null for data it cannot decode, so the width access on the next
        // line throws and the error toast is shown.
        val myBitmap = BitmapFactory.decodeStream(inputStream)
        // Example: a 1080x1920 image yields [540, 960]; only the ratio matters downstream, because
        // createAndShare rescales to the screen.
        val sizeArray = intArrayOf(myBitmap.width / 2, myBitmap.height / 2)
        myBitmap.recycle()
        inputStream.close()
        bitmapConnection.disconnect()   // 释放连接
        // Only one value is emitted and there is no onComplete; the subscriber acts on that single
        // value.
        emitter.onNext(sizeArray)
    }

    private fun showShareView(
        url: String?,
        context: Context,
        sizeArray: IntArray,
    ) {
        // A null url ends the flow silently, with no poster and no toast.
        url?.let {
            //创建海报
            createAndShare(it, sizeArray[0], sizeArray[1])
        }
    }

    /**
     * Fits the poster image to the screen width, keeping the image's aspect ratio, and caps its
     * height at the screen height minus 100dp.
     */
    private fun createAndShare(imageUrl: String, width: Int, height: Int) {
        var w = ScreenUtils.getScreenWidth(mContext)
        var h = ScreenUtils.getScreenHeight(mContext)
        // Integer math. Example: screen 1080x2340 with 100dp = 300px, and size [540, 960]: ih =
        // 960*1080/540 = 1920, which is within 2040, so h becomes 1920 and w stays 1080.
        val ih = height * w / width
        if (ih > h - DensityUtils.dp2px(mContext, 100f)) {
            // Example: size [500, 1500] gives ih = 3240, which is over 2040, so w = 1080*2040/3240
            // = 680, while h stays the full screen height 2340.
            w = w * (h - DensityUtils.dp2px(mContext, 100f)) / ih
        } else {
            h = ih
        }
        // The view is never attached. It is measured with UNSPECIFIED specs, laid out at its
        // measured size, and captured through the drawing cache.
        val shareView = SharePosterView(mContext)
        shareView.setUserInfo(platformBean!!)
        shareView.setQRCode(linkBean?.link.toString())
        shareView.loadImage(LinearLayout.LayoutParams(w, h), imageUrl)
        shareView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        shareView.layout(0, 0, shareView.measuredWidth, shareView.measuredHeight)
        shareView.isDrawingCacheEnabled = true
        shareView.buildDrawingCache()
        val bitmap = shareView.drawingCache
        // A null cache means nothing could be captured, so the flow stops with a toast.
        if (bitmap == null) {
            showToastWithContext(this@CommodityShareActivity, "图片生成失败")
            return
        }
        // Case 1 passes the poster to shareLinkPics together with the whole selection; case 2
        // shares only the poster; case 3 saves it.
        when (shareType) {
            1 -> {
                ImageShareHelper(this)
                    .shareLinkPics(0, selectedPics, "", "wchat", bitmap)
            }

            2 -> {
                shareBitmapToWeChat(bitmap, false)
            }

            3 -> {
                saveBitmapToFile(bitmap)
            }
        }
    }

    /**
     * The flag is negated before being passed on, so the false used by every caller here becomes
     * true in shareImage.
     */
    private fun shareBitmapToWeChat(bitmap: Bitmap, flag: Boolean) {
        ShareHelper.shareImage(
            mContext,
            "",
            "",
            bitmap,
            !flag,
            shareListener
        )
    }

    /**
     * Uses the poster flow when a selected picture is code-flagged, and otherwise hands the
     * selected pictures to shareLinkPics with no bitmap.
     */
    private fun shareToWechat() {
        val imgShare = ImageShareHelper(mContext)
        //选中图片中有二维码图时，创建带二维码的分享图片
        //没有二维码则网络链接分享
        if (hasCodePic()) {
            // Only the first carousel picture can carry isCode, so this starts at most one poster
            // flow.
            selectedPics.forEach {
                if (it.isCode == true) {
                    //code分享 创建视图
                    loadPicAndShare(it.pic)
                }
            }
        } else {
            //网络链接分享
            imgShare.shareLinkPics(0, selectedPics, "", "wchat", null)
        }
    }

    /**
     * Releases the share API, then deletes only the regular files directly inside "share_img".
     * Subfolders are left in place, and nothing runs if the folder is absent.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mShareAPI = UMShareAPI.get(mContext)
        mShareAPI.release()
        val fileDir = mContext.getExternalFilesDir("share_img")
        val dir = File(fileDir?.absolutePath + File.separator)
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        if (!dir.exists()) {
            return
        }
        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
