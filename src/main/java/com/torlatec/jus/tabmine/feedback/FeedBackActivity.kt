/*
 * Collects a feedback text, a contact value and up to three images, and submits them to the
 * server. A tap on the image grid opens the photo popup, whose action fills the shared permissions
 * list and calls requestPermissionsAndPick, which opens either a camera or a gallery picker.
 * Picker results arrive in onActivityResult or the capture helper's callback, and each file is
 * uploaded at once by uploadFile. UploadSubscriber then adds the local path and the returned URL
 * to the two lists the grid adapter reads. Submit sends the text, the collected URLs and the
 * trimmed contact value, and finishes on success.
 */
package com.torlatec.jus.tabmine.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.annotation.RequiresApi
import app.ui.binding.ActivityFeedbackBinding
import app.camera.CameraCapture
import app.common.popup.PhotoSelectPopup
import ui.publish.PublishImageGridAdapter
import core.app.base.common.util.PictureCompressEngine as ImageCompressEngine
import core.app.base.common.util.PictureImageEngine
import app.util.showToastWithContext
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySubmit
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.SdkVersionUtils
import com.permissionx.guolindev.PermissionX
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * 建议反馈页
 */
class FeedBackActivity : MyBaseVBActivity<ActivityFeedbackBinding>() {
    /**
     * Created in initViews over the same two list instances, so UploadSubscriber only has to
     * change the lists and call notifyDataSetChanged.
     */
    private lateinit var adapter: PublishImageGridAdapter
    private lateinit var mPhotoDialog: PhotoSelectPopup
    /**
     * selectedPaths and uploadedUrls are both appended in UploadSubscriber.onNext, one entry each
     * per successful upload, so their sizes stay equal.
     */
    private val selectedPaths: MutableList<String> = ArrayList()
    private val uploadedUrls: MutableList<String> = ArrayList()
    /**
     * Rewritten by handlePhotoDialogAction just before each requestPermissionsAndPick call, which
     * hands it to PermissionX.
     */
    private val permissions: MutableList<String> = ArrayList()
    /**
     * Created on first use; a captured path goes straight to uploadFile instead of through the
     * request-code branches in onActivityResult.
     */
    private val pickerHelper by lazy { CameraCapture(this) { _, path -> uploadFile(path) } }

    /**
     * type 0 means camera and any other value means gallery. It selects both the settings-dialog
     * message and the picker that opens once every permission in the list is granted.
     */
    private fun requestPermissionsAndPick(type: Int) {
        val that = this
        PermissionX.init(that)
            .permissions(permissions)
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
                    if (type == 0)
                        "我们需要获取相机权限，用于拍照功能；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${
                            resources.getString(
                                R.string.app_name
                            )
                        }->权限"
                    else
                        "我们需要获取存储权限，用于图片选择；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${
                            resources.getString(
                                R.string.app_name
                            )
                        }->权限",
                    "确定",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Closes the explanation dialog that handlePhotoDialogAction may have shown
                    // before the system prompt.
                    if (permissionDialog.isShowing) permissionDialog.dismiss()
                    if (type == 0) {
                        // Below Android Q the capture helper takes the photo. From Q on, the
                        // PictureSelector camera returns through onActivityResult under
                        // REQUEST_CODE_CAMERA.
                        if (!SdkVersionUtils.isQ()) {
                            pickerHelper.startDefaultCapture()
                        } else {
                            PictureSelector.create(that)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(ImageCompressEngine())
                                .forResultActivity(REQUEST_CODE_CAMERA)
                        }
                    } else {
                        PictureSelector.create(that)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(PictureImageEngine.create())
                            .setCompressEngine(ImageCompressEngine())
                            .setMaxSelectNum(MAX_IMAGE_COUNT - selectedPaths.size)
                            .isDisplayCamera(false)
                            .forResult(REQUEST_CODE_GALLERY)
                    }
                } else {
                    if (permissionDialog.isShowing) permissionDialog.dismiss()
                    showToast("请先同意权限请求方可操作")
                }
            }
    }

    companion object {
        /**
         * Enforced by the TextWatcher below, which cuts longer input and drives the counter label.
         */
        const val MAX_TEXT_LENGTH: Int = 200 //最大文字长度
        const val MAX_IMAGE_COUNT = 3 //最多只能选三张图片
        const val REQUEST_CODE_CAMERA = 10001
        const val REQUEST_CODE_GALLERY = 10002
    }

    override fun createBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initViews() {
        setToolbarTitle("建议反馈")

        adapter = PublishImageGridAdapter(
            selectedPaths,
            uploadedUrls,
            this,
            mBinding.tvImageCount
        )
        mBinding.gridView.adapter = adapter
        // The popup opens only for the first three cells and only while fewer than three images
        // are uploaded, so a full grid ignores taps.
        mBinding.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, _ ->
                if (position < MAX_IMAGE_COUNT && uploadedUrls.size != MAX_IMAGE_COUNT) {
                    val editText: EditText = mBinding.etContent
                    hideKeyboard(this, editText)
                    showPhotoDialog(view)
                }
            }


        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Input over 200 characters, for example 230 pasted ones, is cut to the first 200. The
            // cursor is moved to the end. setText fires this method again, but the length is then
            // 200, so it does not loop.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > MAX_TEXT_LENGTH) {
                    val text = mBinding.etContent.text.toString().substring(
                        0,
                        MAX_TEXT_LENGTH
                    )
                    mBinding.etContent.setText(text)
                    mBinding.etContent.setSelection(text.length)
                }
                // Shows the current length against the limit, for example "57/200".
                mBinding.tvTextCount.text =
                    "${mBinding.etContent.text.toString().length}/${MAX_TEXT_LENGTH}"
            }
        })

        mPhotoDialog = PhotoSelectPopup(this) { view -> handlePhotoDialogAction(view) }

        // Content is checked before contact, and only one toast shows per tap. Images are
        // optional, so an empty URL list can be sent.
        mBinding.btnSubmit.setOnClickListener { view ->
            if (isTextEmpty(mBinding.etContent)) {
                showToastWithContext("请输入反馈内容")
                return@setOnClickListener
            }
            if (isTextEmpty(mBinding.setPhone)) {
                showToastWithContext("请输入联系方式")
                return@setOnClickListener
            }
            RequestClient.getInstance()
                .feedback(
                    BodySubmit(
                        mBinding.etContent.text.toString(), uploadedUrls,
                        getTextTrimmed(mBinding.setPhone)
                    )
                )
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    // The lists are cleared after finish() has been called.
                    override fun onNext(o: Any) {
                        finish()
                        //清空数据
                        uploadedUrls.clear()
                        showToast("提交反馈成功")
                    }

                })
        }
    }

    fun hideKeyboard(context: Context, mEditText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * Each branch clears permissions before adding its own, so a camera request never carries the
     * storage permissions, or the reverse.
     */
    private fun handlePhotoDialogAction(view: View) {
        if (mPhotoDialog.isShowing)
            mPhotoDialog.dismiss()
        when (view.id) {
            R.id.btn_take_photo -> {
                permissions.clear()
                permissions.add(Manifest.permission.CAMERA)
                if (!PermissionX.isGranted(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    permissionDialog.setTitleAndContent(
                        "相机权限使用说明",
                        "我们需要您的相机权限，用于拍摄照片用于反馈上传使用"
                    )
                    if (!permissionDialog.isShowing)
                        permissionDialog.show()
                }
                requestPermissionsAndPick(0)
            }

            R.id.btn_pick_photo -> {
                permissions.clear()
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                // The storage explanation is shown only when both storage permissions are missing.
                // The request below runs in every case.
                if (!PermissionX.isGranted(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) &&
                    !PermissionX.isGranted(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    permissionDialog.setTitleAndContent(
                        "相册/存权限使用说明",
                        "我们需要您的相册/存储权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布"
                    )
                    permissionDialog.show()
                }
                requestPermissionsAndPick(1)
            }
        }
    }

    private fun showPhotoDialog(parent: View) {
        if (!mPhotoDialog.isShowing) {
            mPhotoDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The capture helper gets the result first. If it reports the result as handled, the
            // request-code branches are skipped. Results that are not RESULT_OK are ignored
            // entirely.
            if (pickerHelper.onActivityResult(requestCode, resultCode, data)) return

            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // Only the first captured entry is used. The compressed path is preferred, and
                    // realPath is the fallback when compression gave nothing.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (TextUtils.isEmpty(selectList.get(0).compressPath))
                        uploadFile(selectList.get(0).realPath)
                    else uploadFile(selectList.get(0).compressPath)
                }

                REQUEST_CODE_GALLERY -> {
                    // Each selected image is uploaded separately. List order follows the order in
                    // which the uploads finish, not the selection order.
                    val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    if (selectList.isNotEmpty())
                        for (localMedia in selectList) {
                            if (TextUtils.isEmpty(localMedia.compressPath))
                                uploadFile(localMedia.realPath)
                            else uploadFile(localMedia.compressPath)
                        }
                }
            }
        }
    }

    private fun uploadFile(path: String?) {
        // Null or empty paths return early, so no request is sent.
        if (path.isNullOrEmpty()) return
        val file = File(path)
        // The whole file is sent as one multipart part under the form field "file".
        val requestFile: RequestBody = RequestBody.create(
            MediaType.parse("multipart/form-data"), file
        )
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        RequestClient.getInstance()
            .upload(body)
            .subscribe(UploadSubscriber(path, this, activity))
    }

    /**
     * Holds the local path and the activity, so a finished upload can be written into that
     * activity's lists and views.
     */
    class UploadSubscriber(private val path: String?, private val activity: FeedBackActivity, hostActivity: Activity) :
        ProgressSubscriber<Any>(hostActivity,true){

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        /**
         * Parses the response's string form as JSON. getString throws if fileName or fileUrl is
         * absent.
         */
        override fun onNext(t: Any) {
            val jsonObject = JSONObject(t.toString())
            val fileName = jsonObject.getString("fileName")
            val fileUrl = jsonObject.getString("fileUrl")
            // Success means a non-empty fileName. The path and URL are added only when path is
            // non-null, and the label, adapter and toast update either way. The "/3" in the label
            // matches MAX_IMAGE_COUNT.
            if (!TextUtils.isEmpty(fileName)) {
                path?.let {
                    activity.selectedPaths.add(it)
                    activity.uploadedUrls.add(fileUrl)
                }
                // 更新UI
                activity.mBinding.tvImageCount.text = "上传图片（${activity.uploadedUrls.size}/3）"
                // 刷新Adapter
                activity.adapter.notifyDataSetChanged()
                activity.showToast("上传成功")
            } else {
                // An empty fileName adds nothing to either list, so the slot stays free for
                // another try.
                activity.showToast("上传图片失败，请重新上传")
            }
        }
    }
}
