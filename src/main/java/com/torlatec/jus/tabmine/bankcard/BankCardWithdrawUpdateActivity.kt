/*
 * Lets the user replace the settlement bank card: a card photo is picked, uploaded and recognized,
 * and the recognized number and bank name fill the form before it is submitted. A picker result
 * goes to viewModel.uploadFile; the upload observer stores the returned url and calls
 * recognizeBankCard, whose callback fills the fields and starts a bank lookup, and the lookup
 * observer shows the bank name. State is shared through view tags: the image view's tag_view_extra
 * tag holds the uploaded url, the bank-name view's tag_view_extra tag holds the recognized name,
 * and the submit button's tag controls error reporting and auto-submit.
 */
package com.torlatec.jus.tabmine.bankcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.viewModels
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.BasicPictureSelectActivity
import com.torlatec.jus.common.model.BodyBindSettleBankInfo
import com.torlatec.jus.common.viewbinding.ActivityViewBindingDelegate
import app.ui.binding.ActivityBankcardWithdrawUpdateBinding
import app.tabmine.bankcard.BankCardViewModel
import com.torlatec.jus.tabmine.bankcard.model.BankCardOcrBean
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean
import app.util.ImageLoader
import com.torlatec.jus.util.text.SimpleTextWatcher
import com.luck.picture.lib.basic.PictureSelector
import app.util.ToastUtils
import io.reactivex.Observable
import com.blankj.utilcode.util.ActivityUtils
import app.util.setThrottledClickListener as setClickListener
import lib.core.common.model.BaseResponse

class BankCardWithdrawUpdateActivity :
        BasicPictureSelectActivity<ActivityBankcardWithdrawUpdateBinding>(R.layout.activity_bankcard_withdraw_update) {
    private companion object {
        /**
         * Carried through the picker, the upload result and recognizeBankCard so each stage can
         * tell that a result belongs to the card photo.
         */
        const val REQUEST_CODE_BANK_CARD_OCR = 11003
    }
    private val viewModel by viewModels<BankCardViewModel>()

    private val _binding by ActivityViewBindingDelegate(ActivityBankcardWithdrawUpdateBinding::class.java, this)

    /**
     * Fills the form from a recognition result; it runs only through subscribeWithProgress, which
     * skips it once the activity is no longer alive.
     */
    private class OcrResultCallback(
            private val binding: ActivityBankcardWithdrawUpdateBinding,
            private val activity: BankCardWithdrawUpdateActivity
    ) : (BankCardOcrBean) -> Unit {
        override operator fun invoke(ocr: BankCardOcrBean) {
            binding.tvBankName.text = ocr.bankName
            binding.tvCardNo.apply {
                // Setting the number fires the text watcher, which clears the bank name just set
                // and starts its own lookup.
                setText(ocr.cardNumber)
                setSelection(text.length)
            }
            binding.sivBankCard.tag = ocr
            // Caches the recognized name so showBankInfo can fall back to it when a lookup returns
            // no bank name.
            binding.tvBankName.setTag(R.id.tag_view_extra, ocr.bankName)
            activity.viewModel.queryBankInfo(activity, ocr.cardNumber, false)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        super.initContentView(savedInstanceState)
    }

    override fun initData() {
        setToolbarTitle("变更银行卡")
        setupListeners()
        observeViewModel()
    }

    override fun createBinding(): ActivityBankcardWithdrawUpdateBinding = _binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected item is used; with no selection or no usable path, nothing is
        // uploaded.
        val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
        val availablePath = media.availablePath ?: return
        viewModel.uploadFile(this, requestCode, availablePath)
    }

    override fun onPictureResult(requestCode: Int, path: String?) {
        viewModel.uploadFile(this, requestCode, path)
    }

    private fun setupListeners() {
        _binding.apply {
            sivBankCard.setClickListener {
                showImagePickerPopup(REQUEST_CODE_BANK_CARD_OCR)
            }

            tvCardNo.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
// Reset bank name display whenever the card number changes
                    mBinding.tvBankName.text = ""

// Look up the bank for the entered card number
                    viewModel.queryBankInfo(this@BankCardWithdrawUpdateActivity, s.toString().trim(), true)
                }
            })

            tvBankName.setClickListener {
// The uploaded card image url is kept in the image view's tag
                val cardImageUrl = sivBankCard.getTag(R.id.tag_view_extra) as? String
                // A lookup is only allowed after a card photo has been uploaded.
                if (cardImageUrl.isNullOrEmpty()) {
                    showToast("请上传您的结算卡卡号面")
                    return@setClickListener
                }

                val cardNumber = getTextTrimmed(tvCardNo)
                viewModel.queryBankInfo(this@BankCardWithdrawUpdateActivity, cardNumber ?: "", false)
            }

            submit.setClickListener {
                submitBankInfo()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getUploadResult().observe(this) { r ->
            if (r == null || !r.isSuccess()) {
                showToast("图片上传失败，请重新上传")
                return@observe
            }

            when (r.requestCode) {
                REQUEST_CODE_BANK_CARD_OCR -> {
                    mBinding.sivBankCard.let { iv ->
                        iv.setTag(R.id.tag_view_extra, r.url)
                        ImageLoader.load(r.path, iv)
                    }
                    showToast("图片上传成功")
                    recognizeBankCard(r.url, r.requestCode)
                }
            }
        }

        viewModel.getBankInfoResult().observe(this) { result ->
            val (requestedCardNo, info) = result ?: return@observe
            info ?: return@observe
            // Drops stale lookups: if "6222" was typed, then "62221", a late result for "6222" no
            // longer matches the field and is ignored.
            if (getTextTrimmed(mBinding.tvCardNo) != requestedCardNo) return@observe
            showBankInfo(info)
        }
    }

    private fun <T : BaseResponse> subscribeWithProgress(
            observable: Observable<T>,
            onSuccess: (T) -> Unit
    ) {
        // Shared subscriber for recognition; onNext and onError do nothing once the activity is no
        // longer alive.
        observable.subscribe(object : ProgressSubscriber<T>(this, true, false) {

            override fun onNext(t: T) {
                if (!ActivityUtils.isActivityAlive(this@BankCardWithdrawUpdateActivity)) return
                onSuccess(t)
            }

            override fun onError(e: Throwable) {
                if (!ActivityUtils.isActivityAlive(this@BankCardWithdrawUpdateActivity)) return
                // Errors go to the base handler only while the submit tag is true; otherwise the
                // progress dialog is just dismissed. The tag is then reset to false, so the flag
                // covers a single request.
                if (mBinding.submit.tag == true) {
                    super.onError(e)
                } else {
                    dismissProgressDialog()
                }
                mBinding.submit.tag = false
            }
        })
    }

    private fun submitBankInfo() {
        mBinding.apply {
// The uploaded card image url is kept in the image view's tag
            val tokenFile = sivBankCard.getTag(R.id.tag_view_extra) as? String ?: run {
                ToastUtils.show("请上传您的结算卡卡号面")
                return
            }
            val cardNumber = getTextTrimmed(tvCardNo).ifEmpty {
                showToast("请输入结算卡号")
                return
            }
            val bankName = getTextTrimmed(tvBankName).ifEmpty {
                showToast("请选择所属银行")
                return
            }

            // Only the image url, card number and bank name are sent; the remaining six fields are
            // null.
            val body = BodyBindSettleBankInfo(tokenFile, cardNumber, bankName, null, null, null, null, null, null)

            RequestClient.getInstance().updateSettleBankInfo(body).subscribe(
                    object : ProgressSubscriber<Any>(this@BankCardWithdrawUpdateActivity) {
                        override fun onNext(t: Any) {
                            showToast("修改成功")
                            // Reports RESULT_OK to the caller and closes only after the update
                            // succeeds.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
            )
        }
    }

    private fun showBankInfo(bankInfo: BankInfoBean) {
        // Prefers a non-empty name from the lookup; if it is null or empty, the name cached from
        // recognition is shown, and if that is missing too the text becomes null.
        val bankName = bankInfo.bankName?.takeIf { it.isNotEmpty() }
                ?: (mBinding.tvBankName.getTag(R.id.tag_view_extra) as? String)
        mBinding.tvBankName.text = bankName
    }

    private fun recognizeBankCard(file: String?, requestCode: Int) {
        // Nothing is recognized without an uploaded url.
        if (file.isNullOrEmpty()) return
        val client = RequestClient.getInstance()
        val binding = mBinding
        when (requestCode) {
            REQUEST_CODE_BANK_CARD_OCR -> {
                binding.apply {
                    // Clears the previous name, number, recognition bean and cached name before
                    // the new request, so old values don't mix with the new result.
                    tvBankName.text = null
                    tvCardNo.setText(null)
                    sivBankCard.tag = null
                    tvBankName.setTag(R.id.tag_view_extra, null)
                }
                subscribeWithProgress(client.bankCardOcr(file),
                        OcrResultCallback(binding, this)
                )
// A true tag on the submit button triggers submission right after recognition starts
                if (binding.submit.tag == true) {
                    submitBankInfo()
                }
            }
        }
    }

}
