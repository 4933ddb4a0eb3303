/*
 * Gives subclass activities a shared way to pick a picture from the gallery or take one with the
 * camera. showImagePickerPopup hides the keyboard and opens a bottom popup; its click handler
 * shows a permission explanation when needed, then asks PermissionX for camera or storage access.
 * After a full grant, the gallery branch and the Android Q and later camera branch open
 * PictureSelector, while the older camera branch goes through CameraCapture. The integer passed to
 * showImagePickerPopup becomes the request code, and CameraCapture results reach subclasses
 * through onActivityResult and onPictureResult.
 */
package com.torlatec.jus.common.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.torlatec.jus.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.SdkVersionUtils
import com.permissionx.guolindev.PermissionX
import app.camera.CameraCapture
import core.app.base.common.PictureSandboxFileEngine
import com.blankj.utilcode.util.KeyboardUtils
import core.app.base.common.util.PictureCompressEngine
import core.app.base.common.util.PictureImageEngine
import app.dialog.LoadingDialog
import app.common.popup.PhotoSelectPopup

abstract class BasicPictureSelectActivity<VB : ViewBinding> @JvmOverloads constructor(
    private val contentLayoutId: Int = 0
) : MyBaseVBActivity<VB>() {

    abstract fun onPictureResult(requestCode: Int, path: String?)

    /**
     * Created on first use; onActivityResult forwards every result here, so any result creates it,
     * and its callback hands the request code and path on to onPictureResult.
     */
    private val pictureHelper: CameraCapture by lazy {
        CameraCapture(this, CameraCapture.PathCallback { result, path ->
            onPictureResult(result, path)
        })
    }

    override fun initContentView(bundle: Bundle?) {
        // Only a positive layout id is applied; with the default 0 this method sets no content
        // view.
        if (this.contentLayoutId > 0) {
            setContentView(this.contentLayoutId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pictureHelper.onActivityResult(requestCode, resultCode, data)
    }

    open fun showImagePickerPopup(i: Int) {
        KeyboardUtils.hideSoftInput(this)
        // Declared before construction so the click lambda can capture the popup and dismiss it.
        var popup: PhotoSelectPopup? = null
        popup = PhotoSelectPopup(mContext) { view ->
            onPopupItemClick(popup, i, view)
        }
        popup.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun onPopupItemClick(popupWindow: PhotoSelectPopup?, requestType: Int, view: View) {
        popupWindow?.dismiss()

        // A fresh dialog for each click; it is shown only when an explanation is needed, but the
        // request callback always dismisses it.
        val loadingDialog = LoadingDialog(mContext)
        when (view.id) {
            R.id.btn_pick_photo -> {
                // The explanation appears only when both storage permissions are missing; with
                // either one granted, the request still runs without it.
                if (!PermissionX.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    && !PermissionX.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")
                ) {
                    loadingDialog.showMessage(
                        "相册/存权限使用说明",
                        "我们需要您的相册/存储权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布"
                    )
                    loadingDialog.show()
                }
                // Runs whether or not the dialog was shown.
                requestStoragePermission(loadingDialog, requestType)
            }

            R.id.btn_take_photo -> {
                if (!PermissionX.isGranted(this, "android.permission.CAMERA")) {
                    loadingDialog.showMessage("相机权限使用说明", "我们需要您的相机权限，用于拍摄银行卡照片上传使用")
                    // Keeps show from being called on a dialog that is already visible.
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                }
                requestCameraPermission(loadingDialog, requestType)
            }

            else -> {}
        }
    }

    //请求相机权限
    private fun requestCameraPermission(loadingDialog: LoadingDialog, requestType: Int) {
        val activity: BasicPictureSelectActivity<*> = this

        PermissionX.init(activity).permissions("android.permission.CAMERA")
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "我们需要获取相机权限，用于拍照功能；否则，你将无法正常使用本应用该功能\n" + "设置路径：设置->应用->" + resources.getString(R.string.app_name) + "->权限",
                    "确定",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                loadingDialog.dismiss()
                if (allGranted) {
                    // Below Android Q the camera is driven by CameraCapture, whose result comes
                    // back through onActivityResult with requestType as its request code; from Q
                    // on, PictureSelector opens the camera with compression.
                    if (!SdkVersionUtils.isQ()) {
                        pictureHelper.startCapture(requestType)
                    } else {
                        PictureSelector.create(mContext)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(PictureCompressEngine())
                            .forResultActivity(requestType)
                    }
                } else {
                    showToast("请先同意权限请求方可操作")
                }
            }
    }

    //请求相册权限
    private fun requestStoragePermission(loadingDialog: LoadingDialog, requestType: Int) {
        val activity: BasicPictureSelectActivity<*> = this

        PermissionX.init(activity)
            .permissions(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "我们需要获取存储权限，用于图片选择；否则，你将无法正常使用本应用该功能\n" + "设置路径：设置->应用->" + resources.getString(R.string.app_name) + "->权限",
                    "确定",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                loadingDialog.dismiss()
                // allGranted is false if either storage permission is refused, so a partial grant
                // ends in the toast.
                if (allGranted) {
                    // Opens the gallery for a single image with no camera tile, reusing
                    // requestType as the request code so callers can tell their pickers apart.
                    PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(PictureImageEngine.create())
                        .setCompressEngine(PictureCompressEngine())
                        .setMaxSelectNum(1)
                        .setSandboxFileEngine(PictureSandboxFileEngine.create())
                        .isDisplayCamera(false)
                        .forResult(requestType);
                } else {
                    showToast("请先同意权限请求方可操作")
                }
            }
    }
}
