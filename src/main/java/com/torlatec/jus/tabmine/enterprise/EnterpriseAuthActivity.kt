package com.torlatec.jus.tabmine.enterprise

import android.content.Intent
import android.net.Uri
import app.ui.binding.ActivityEnterpriseAuthBinding
import com.luck.picture.lib.basic.PictureSelector
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.BasicPictureSelectActivity
import com.torlatec.jus.common.model.BodyAddEnterPrise
import com.torlatec.jus.common.model.FileUploadBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 企业认证：上传营业执照、开户许可证、法人身份证正反面，与企业信息一起提交
 */
class EnterpriseAuthActivity : BasicPictureSelectActivity<ActivityEnterpriseAuthBinding>() {

    private val images by lazy {
        mBinding.run { arrayOf(licenseImage, openAccountImage, legalCardFrontImage, legalCardBackImage) }
    }
    private val picUrls = Array(4) { "" }

    override fun createBinding() = ActivityEnterpriseAuthBinding.inflate(layoutInflater)

    override fun initViews() {
        setToolbarTitle("企业认证")
        images.forEachIndexed { i, image -> image.setOnClickListener { showImagePickerPopup(i) } }
        mBinding.submitButton.setOnClickListener { submit() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode in images.indices) {
            onPictureResult(requestCode, PictureSelector.obtainSelectorList(data).firstOrNull()?.availablePath)
        }
    }

    override fun onPictureResult(requestCode: Int, path: String?) {
        val file = File(path ?: return)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        RequestClient.getInstance().uploadV2(MultipartBody.Part.createFormData("file", file.name, body))
            .subscribe(object : ProgressSubscriber<FileUploadBean>(this) {
                override fun onNext(t: FileUploadBean) {
                    picUrls[requestCode] = t.fileName
                    images[requestCode].setImageURI(Uri.fromFile(file))
                }
            })
    }

    private fun submit() {
        val b = mBinding
        RequestClient.getInstance().addEnterprise(
            BodyAddEnterPrise(
                picUrls[0], picUrls[1], getTextTrimmed(b.companyNameInput), getTextTrimmed(b.socialCreditCodeInput),
                getTextTrimmed(b.registeredAddressInput), getTextTrimmed(b.openBankNameInput), getTextTrimmed(b.bankAccountInput),
                getTextTrimmed(b.phoneInput), picUrls[2], picUrls[3], getTextTrimmed(b.legalPersonNameInput), getTextTrimmed(b.legalCardNoInput)
            )
        ).subscribe(object : ProgressSubscriber<Any>(this) {
            override fun onNext(t: Any) {
                showToast("提交成功")
                finish()
            }
        })
    }
}
