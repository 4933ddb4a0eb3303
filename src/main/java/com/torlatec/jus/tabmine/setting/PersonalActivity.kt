/*
 * Profile-editing screen that fills its rows from the current SessionManager user and sends every
 * edit through updateUserInfo, which builds one BodyUserModify with only the changed field
 * non-empty. Nickname and gender edits call it directly. The avatar path runs popup, then a
 * PermissionX request, then the camera or gallery, then onActivityResult, then uploadAvatar, and
 * finally updateUserInfo with the returned fileUrl. The shared LoadingDialog acts as a permission
 * explanation and is dismissed when the permission result arrives or the screen resumes. A logout
 * event on EventBus closes the screen.
 */
package com.torlatec.jus.tabmine.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.annotation.RequiresApi
import app.jus.Actions
import app.jus.SessionManager
import app.camera.CameraCapture
import app.dialog.LoadingDialog
import app.dialog.NicknameEditDialog
import core.app.base.common.util.PictureCompressEngine as ImageCompressEngine
import app.util.ImageLoader
import core.app.base.common.util.PictureImageEngine
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.ui.binding.ActivityPersonalBinding
import app.common.popup.PhotoSelectPopup
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyUserModify
import com.torlatec.jus.common.model.EventMessage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.SdkVersionUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import io.reactivex.Observable
import java.io.File
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class PersonalActivity : MyBaseVBActivity<ActivityPersonalBinding>(){

    /**
     * Assigned in initViews, so initViews must run before onResume or any permission handler
     * touches it; it shows the permission explanation text rather than a loading state.
     */
    private lateinit var dialog: LoadingDialog
    private lateinit var mPopupWindow: PhotoSelectPopup
    /**
     * Kept in a field so the confirm callback can dismiss the same dialog it belongs to; each tap
     * on the name row replaces it with a new instance.
     */
    private var nicknameDialog: NicknameEditDialog? = null
    /**
     * Holds the most recently built picker; showGenderPicker builds a new one on every call.
     */
    private var genderPicker: OptionsPickerView<String>? = null


    /**
     * 拍照工具，拍照完成后上传头像。
     */
    private val pictureHelper by lazy {
        // Lazy, so the CameraCapture is created on first use, which is either startDefaultCapture
        // below Android Q or the first RESULT_OK in onActivityResult. Its callback receives the
        // captured file path and uploads it as the avatar.
        CameraCapture(this) { _, path -> uploadAvatar(path) }
    }

    // 相机和相册的请求码
    companion object {
        /**
         * Both codes are checked together in onActivityResult, because camera and gallery results
         * are read the same way through PictureSelector.
         */
        const val REQUEST_CODE_CAMERA = 10001
        const val REQUEST_CODE_GALLERY = 10002
    }

    /** 性别选择弹窗 */
    private fun showGenderPicker() {
        // The list order defines the index the picker returns: options1 = 0 gives "男" and options1
        // = 1 gives "女".
        val options = ArrayList<String>()
        options.add("男")
        options.add("女")
        val picker: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val gender = options[options1]
            onGenderSelected(gender)
        }
            .setTitleText("选择性别")
            .setLineSpacingMultiplier(2f)
            .build()
        genderPicker = picker
        // The data must be set before show, or the picker opens with no rows.
        picker.setPicker(options)
        picker.show()
    }

    /** 성별 선택 결과를 보내고 화면에 반영 + 사용자 정보 수정 */
    private fun onGenderSelected(gender: String) {
        // Nickname and file URL go out as empty strings so only gender changes. The gender is sent
        // as its display text, and the label is updated at once without waiting for the request
        // result.
        updateUserInfo("", "", gender)
        mBinding.tvPersonalSex.setText(gender)
    }


    override fun initViews() {
        setToolbarTitle("个人资料")
        dialog = LoadingDialog(mContext)
        mPopupWindow = PhotoSelectPopup(mContext) { v -> onAvatarOptionClick(v) }
        // When there is no session user, every row keeps its layout default and only the click
        // handlers are set.
        val user = SessionManager.getInstance().user
        if (user != null) {

            ImageLoader.loadWithPlaceholder(user.headUrl, R.mipmap.icon_default_head, mBinding.civHead)

            mBinding.tvPersonalName.setText(user.nickName ?: "")
            mBinding.tvPersonalPhone.setText(user.realPhone ?: "")
            mBinding.tvPersonalSex.setText(user.gender ?: "")
            mBinding.tvPersonalTime.setText(user.createTime ?: "")

            // The supervisor row appears only when a supervisor phone is present; a null or empty
            // value hides it.
            if (TextUtils.isEmpty(user.supervisorRealPhone)){
                mBinding.layoutPersonalSupervisor.setVisibility(View.GONE)
            }else{
                mBinding.layoutPersonalSupervisor.setVisibility(View.VISIBLE)
                mBinding.tvPersonalSupervisor.setText(user.supervisorRealPhone ?: "")
            }


        }
        // The listener is shared by four views and dispatches on view id; the throttling limits
        // rapid repeat taps from opening duplicate dialogs or screens.
        setThrottledClickListeners(
            mBinding.civHead,
            mBinding.rlPersonalName,
            mBinding.rlPersonalPhone,
            mBinding.rlPersonalSex,
        ) { v ->
            when (v.id) {
                R.id.civHead -> {
                    // Prevents showing the same popup twice when it is already open.
                    if (!mPopupWindow.isShowing) {
                        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0)
                    }
                }

                R.id.rlPersonalName -> {
                    val currentName = mBinding.tvPersonalName.text.toString()
                    // The dialog starts from the label's current text. On confirm only the
                    // nickname is sent; the label itself is updated later by ProfileSubscriber
                    // when the request succeeds.
                    nicknameDialog = NicknameEditDialog(mContext, currentName) { nickname ->
                        updateUserInfo(nickname, "", "")
                        nicknameDialog!!.dismiss()


                    }.also { dialog -> dialog.show() }

                }

                R.id.rlPersonalPhone -> {
                    launchActivity(UpdatePhoneActivity::class.java)
                }

                R.id.rlPersonalSex -> {
                    showGenderPicker()
                }

            }


        }




    }

    /** PhotoSelectPopup 내부 버튼 클릭 처리: 카메라/갤러리 */
    private fun onAvatarOptionClick(v: View) {
        // The popup is closed first so it does not stay over the permission or explanation
        // dialogs.
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
        when (v.id) {
            R.id.btn_pick_photo -> {
                // The explanation appears only when neither storage permission is granted; if
                // either one is held, it is skipped. The request below runs in both cases, and
                // handleStorageResult dismisses the explanation.
                if (!PermissionX.isGranted(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) &&
                    !PermissionX.isGranted(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    dialog.setContent(
                        "相册/存权限使用说明",
                        "我们需要您的相册/存储权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布"
                    )
                    dialog.show()
                }
                requestStoragePermission()
            }

            R.id.btn_take_photo -> {
                // 카메라 권한이 없으면 설명 다이얼로그를 먼저 표시한 후 권한 요청
                if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                    dialog.setContent(
                        "相机权限使用说明",
                        "我们需要您的相机权限，用于拍摄您的用户头像上传使用"
                    )
                    // Avoids calling show on a dialog that is already visible.
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
                requestCameraPermission()
            }
        }
    }


    override fun createBinding(): ActivityPersonalBinding {
        // 这里传入具体的viewbinding类名。
        return ActivityPersonalBinding.inflate(layoutInflater)
    }


    /**
     * 修改用户信息
     */
    private class ProfileSubscriber(
        private val text: String,
        private val activity: PersonalActivity,
        context: Activity
    ) : ProgressSubscriber<Any>(context, true) {
        override fun onNext(t: Any) {
            if (text.isNotEmpty()) {
                activity.mBinding.tvPersonalName.setText(text)
            }
            showToastWithContext(activity, "信息修改成功")
            EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
        }
    }

    /**
     * 修改用户信息
     */
    private fun updateUserInfo(nickName: String, fileUrl: String, gender: String) {
        // Callers pass exactly one non-empty argument, for example ("", url, "") after an avatar
        // upload.
        val body = BodyUserModify(nickName, fileUrl, gender)
        val observable = RequestClient.getInstance().modify(body)
        // Passing nickName lets the subscriber decide whether the name label needs updating.
        observable.subscribe(ProfileSubscriber(nickName, this, this))
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * 업로드 아바타 (联网)
     */
    private fun uploadAvatar(path: String) {
        // Sends the file as a multipart part named "file", using the file's own name as the
        // filename.
        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        val observable: Observable<Any> =
            RequestClient.getInstance().upload(part)
        observable.subscribe(object : ProgressSubscriber<Any>(mContext, true) {
            override fun onError(e: Throwable) {
                // A failed upload only shows a toast; the avatar image and the user info stay
                // unchanged.
                runOnUiThread { showToast("上传头像失败，请重新上传") }
            }

            override fun onNext(t: Any) {
                // The result's string form is parsed as JSON and must contain fileName and
                // fileUrl; getString throws if either key is missing.
                val jsonObject = JSONObject(t.toString())
                val fileName = jsonObject.getString("fileName")
                val fileUrl = jsonObject.getString("fileUrl")
                //加载图片
                ImageLoader.loadImage(fileUrl, mBinding.civHead)
                // A non-empty fileName counts as success. This branch shows its own toast and
                // event, and ProfileSubscriber adds a second toast and refresh event when the
                // modify request succeeds.
                if (!TextUtils.isEmpty(fileName)) {
                    //更新用户信息
                    updateUserInfo("", fileUrl, "")
                    showToastWithContext(this@PersonalActivity, "头像修改成功")
                    EventBus.getDefault()
                        .post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
                } else {
                    showToastWithContext(this@PersonalActivity, "图片上传失败，请重新上传")
                }
            }
        })
    }




    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // Registers the rationale and go-to-settings callbacks before request, so PermissionX can
        // use them during the same request.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showCameraRationale(scope, deniedList)
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                showCameraDeniedTip(scope, deniedList)
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                handleCameraResult(allGranted, grantedList, deniedList)
            }
    }

    /** 相机权限说明弹窗 */
    private fun showCameraRationale(scope: ExplainScope, deniedList: List<String>) {
        // Shown when the system allows asking again; confirming re-requests the denied
        // permissions.
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
    }

    /** 相机权限被拒后引导去设置 */
    private fun showCameraDeniedTip(scope: ForwardScope, deniedList: List<String>) {
        // Used once the permission can no longer be requested in place, for example after "don't
        // ask again". The text includes the settings path with the app name.
        scope.showForwardToSettingsDialog(
            deniedList,
            "我们需要获取相机权限，用于拍照功能；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${resources.getString(R.string.app_name)}->权限",
            "确定",
            "取消"
        )
    }

    /** 相机权限请求结果：授权后拍照 */
    private fun handleCameraResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The explanation dialog is closed in both branches, because it was only needed while the
        // system prompt was up.
        if (allGranted) {
            if (dialog.isShowing) dialog.dismiss()
            // Below Android Q, capture goes through CameraCapture and its callback. On Q and
            // above, PictureSelector takes the photo and the result returns with
            // REQUEST_CODE_CAMERA.
            if (!SdkVersionUtils.isQ()) {
                // Android Q 以下：使用拍照工具
                pictureHelper.startDefaultCapture()
            } else {
                // Android Q 及以上：使用 PictureSelector 拍照
                PictureSelector.create(this@PersonalActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine())
                    .forResultActivity(REQUEST_CODE_CAMERA)
            }
        } else {
            if (dialog.isShowing) dialog.dismiss()
            showToast("请先同意权限请求方可操作")
        }
    }

    /**
     * 请求存储权限（相册）
     */
    private fun requestStoragePermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showStorageRationale(scope, deniedList)
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                showStorageDeniedTip(scope, deniedList)
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                handleStorageResult(allGranted, grantedList, deniedList)
            }
    }

    /** 存储权限说明弹窗 */
    private fun showStorageRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
    }

    /** 存储权限被拒后引导去设置 */
    private fun showStorageDeniedTip(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "我们需要获取存储权限，用于图片选择；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用->${resources.getString(R.string.app_name)}->权限",
            "确定",
            "取消"
        )
    }

    /** 存储权限请求结果：授权后打开相册 */
    private fun handleStorageResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Opens the gallery for a single image, with no camera tile and with compression applied,
        // so onActivityResult needs to read only the first item.
        if (allGranted) {
            if (dialog.isShowing) dialog.dismiss()
            // 打开相册选择图片
            PictureSelector.create(this@PersonalActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.create())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(REQUEST_CODE_GALLERY)
        } else {
            if (dialog.isShowing) dialog.dismiss()
            showToast("请先同意权限请求方可操作")
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            // CameraCapture gets the first chance at the result; when it handles one, it has
            // already triggered the upload, so processing stops here.
            if (pictureHelper.onActivityResult(requestCode, resultCode, data)) return
            if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList != null && selectList.isNotEmpty()) {
                    // Prefers the compressed file and falls back to realPath when compressPath is
                    // empty. An empty or null selection uploads nothing.
                    if (TextUtils.isEmpty(selectList[0].compressPath)) {
                        uploadAvatar(selectList[0].realPath)
                    } else {
                        uploadAvatar(selectList[0].compressPath)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, so finish is called there whenever a logout event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        if (message.type == Actions.ACTION_LOGOUT) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes an explanation left open, for example after returning from the system settings
        // page.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


}
