/*
 * Binds a settlement bank card from three uploaded photos: ID front, ID back and the bank card. A
 * picked image is uploaded through BankCardViewModel, and its upload result triggers OCR that
 * fills in the name, ID number, validity dates or card number. Each image view holds the uploaded
 * URL under R.id.tag_view_extra and the OCR bean in its plain tag. Bank-name lookups come back
 * through a second LiveData and apply only while the card number is unchanged. submitBindCard
 * validates every field in order before posting BodyBindSettleBankInfo.
 */
package com.torlatec.jus.tabmine.bankcard

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import app.ui.binding.BankCardWithdrawBinding
import androidx.core.view.isGone
import app.tabmine.bankcard.BankCardViewModel
import app.picker.TimePickerDialog
import app.util.ImageLoader
import com.torlatec.jus.util.text.SimpleTextWatcher
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.BasicPictureSelectActivity
import com.torlatec.jus.common.model.BodyBindSettleBankInfo
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.common.viewbinding.ActivityViewBindingDelegate
import com.torlatec.jus.tabmine.bankcard.model.BankCardOcrBean
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean
import com.torlatec.jus.tabmine.bankcard.model.IdCardOcrBean
import com.luck.picture.lib.basic.PictureSelector
import app.util.ToastUtils
import io.reactivex.Observable
import com.blankj.utilcode.util.ActivityUtils
import app.util.setThrottledClickListener as clickAction
import toolkit.common.core.ext.nullUnlessTrue as selectFirst
import lib.core.common.model.BaseResponse
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 绑定银行卡
 */
class BankCardWithdrawBindActivity : BasicPictureSelectActivity<BankCardWithdrawBinding>(R.layout.activity_bankcard_withdraw_bind) {
    /**
     * The request codes identify which of the three images is being picked, and they are also the
     * key by which upload results and OCR calls are routed back to the right view.
     */
    private companion object {
        const val REQUEST_CODE_ID_FRONT = 11001
        const val REQUEST_CODE_ID_BACK = 11002
        const val REQUEST_CODE_BANK_CARD = 11003
        /**
         * The same pattern is used for parsing, for formatting picker dates and for checking the
         * validity period on submit, so OCR text such as 2015.03.10 parses directly.
         */
        const val DATE_PATTERN = "yyyy.MM.dd"
    }

    private val viewModel by viewModels<BankCardViewModel>()
    private val boundBinding by ActivityViewBindingDelegate(BankCardWithdrawBinding::class.java, this)
    override fun createBinding(): BankCardWithdrawBinding = boundBinding

    override fun initViews() {
        setToolbarTitle("绑定银行卡")
        initViews2()

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Before uploading, only the section matching the request code is reset: its OCR-filled
        // fields, its OCR bean and its stored URL. A failed upload therefore leaves no earlier
        // image's URL for submitBindCard to send.
        if (resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(data)
            val media = selectList.firstOrNull() ?: return
            val path = media.availablePath

            when (requestCode) {
                REQUEST_CODE_ID_FRONT -> {
                    mBinding.usernameInput.text = null
                    mBinding.idNumberInput.text = null
                    mBinding.idFrontImage.tag = null
                    mBinding.idFrontImage.setTag(R.id.tag_view_extra, null)
                }
                REQUEST_CODE_ID_BACK -> {
                    mBinding.idValidDateText.text = null
                    mBinding.idBackImage.tag = null
                    mBinding.idBackImage.setTag(R.id.tag_view_extra, null)
                }
                REQUEST_CODE_BANK_CARD -> {
                    mBinding.bankNameText.text = null
                    mBinding.cardNumberInput.text = null
                    mBinding.bankCardImage.tag = null
                    mBinding.bankCardImage.setTag(R.id.tag_view_extra, null)
                }
            }
            // The upload result arrives later through getUploadResult, which runs OCR for the same
            // request code.
            viewModel.uploadFile(this, requestCode, path)
        }
    }

    override fun onPictureResult(requestCode: Int, filePath: String?) {
        viewModel.uploadFile(this, requestCode, filePath)
    }

    override fun showImagePickerPopup(requestCode: Int) {
        // 标记没有提交
        mBinding.submitButton.tag = false
        super.showImagePickerPopup(requestCode)
    }

    private fun initViews2() {
        boundBinding.idFrontImage.clickAction { showImagePickerPopup(REQUEST_CODE_ID_FRONT) }
        boundBinding.idBackImage.clickAction { showImagePickerPopup(REQUEST_CODE_ID_BACK) }
        boundBinding.bankCardImage.clickAction { showImagePickerPopup(REQUEST_CODE_BANK_CARD) }

        // Tapping the bank name reruns the lookup for the current card number, but only once a
        // bank card image has been uploaded.
        boundBinding.bankNameText.clickAction {
            val imagePath = boundBinding.bankCardImage.getTag(R.id.tag_view_extra) as? String
            if (imagePath.isNullOrEmpty()) {
                showToast("请上传您的结算卡卡号面")
                return@clickAction
            }
            val cardNumber = getTextTrimmed(boundBinding.cardNumberInput)
            viewModel.queryBankInfo(this@BankCardWithdrawBindActivity, cardNumber ?: "", false)
        }

        // A checked box means the ID never expires, so the end-date field is hidden. runOcr ticks
        // this box when the ID back reads 长期.
        boundBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            boundBinding.idInvalidDateText.isGone = isChecked
        }

        boundBinding.idValidDateText.clickAction { showDatePicker(it as TextView) }
        boundBinding.idInvalidDateText.clickAction { showDatePicker(it as TextView) }

        // Every edit blanks the bank name and starts a fresh lookup, including the setText done by
        // bank card OCR.
        boundBinding.cardNumberInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                mBinding.bankNameText.text = ""
                viewModel.queryBankInfo(this@BankCardWithdrawBindActivity, s.toString().trim(), true)
            }
        })

        boundBinding.submitButton.clickAction {
            submitBindCard()
        }
    }

    /** 数据监听 */
    private fun observeViewModel() {
        // 图片上传结果回调
        viewModel.getUploadResult().observe(this) { res ->
            if (res == null || !res.isSuccess()) {
                showToast("图片上传失败，请重新上传")
                return@observe
            }

            // Results with an unknown request code are dropped before any tag is touched.
            val imageView = when (res.requestCode) {
                REQUEST_CODE_ID_FRONT -> mBinding.idFrontImage
                REQUEST_CODE_ID_BACK -> mBinding.idBackImage
                REQUEST_CODE_BANK_CARD -> mBinding.bankCardImage
                else -> return@observe
            }
            // submitBindCard reads this stored URL, not the local path, when it builds the request
            // body.
            imageView.setTag(R.id.tag_view_extra, res.url)

            // The preview loads from the local path, while OCR uses the uploaded URL.
            ImageLoader.load(res.path, imageView)
            showToast("图片上传成功")

            runOcr(res.url, res.requestCode)
        }
        // 根据银行卡号查询银行名称
        viewModel.getBankInfoResult().observe(this) { pair ->
            val cardNumber = pair!!.first
            val bankInfoBean = pair.second ?: return@observe
            // Stale lookups are ignored. If the user types 6222 and then 62220, a late result for
            // 6222 no longer matches the input and is skipped.
            if (getTextTrimmed(mBinding.cardNumberInput) == cardNumber) {
                showBankName(bankInfoBean)
            }
        }
    }

    /**
     * Wraps an OCR request so results and errors are dropped once the activity is no longer alive.
     * On error, the failure is passed to ProgressSubscriber only when a submit is pending (tag
     * true); otherwise only the progress dialog is dismissed.
     */
    private fun <T : BaseResponse> Observable<T>.subscribeOcr(next: (T) -> Unit) {
        subscribe(object : ProgressSubscriber<T>(this@BankCardWithdrawBindActivity, true, false) {
            override fun onNext(t: T) {
                if (!ActivityUtils.isActivityAlive(this@BankCardWithdrawBindActivity)) return
                next(t)
            }

            override fun onError(throwable: Throwable) {
                if (!ActivityUtils.isActivityAlive(this@BankCardWithdrawBindActivity)) return
                if (mBinding.submitButton.tag == true) {
                    super.onError(throwable)
                } else {
                    dismissProgressDialog()
                }
                // Any OCR error clears the pending-submit flag, so a failed recognition never
                // triggers a submit on its own.
                mBinding.submitButton.tag = false
            }
        })
    }

    /**
     * With null text the field is still set, but the cursor is not moved.
     */
    private fun EditText.setTextWithCursorAtEnd(text: String?) {
        setText(text)
        text?.also {
            setSelection(it.length)
        }
    }

    /**
     * An empty or unparseable current value opens the picker with no preset date. The chosen date
     * is written back in DATE_PATTERN form, for example 2020.01.05.
     */
    private fun showDatePicker(view: TextView) {
        val text = view.text.toString()
        val format = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        val date = if (text.isNotEmpty()) {
            runCatching { format.parse(text) }.getOrNull()
        } else null
        TimePickerDialog(mContext, date) { date, _ ->
            view.text = format.format(date)
        }.show()
    }

    /**
     * Checks run in on-screen order and stop at the first failure with a toast: ID front, name, ID
     * number, ID back, both dates, bank card image, card number and bank name.
     */
    private fun submitBindCard() {
        val idFrontImagePath = mBinding.idFrontImage.getTag(R.id.tag_view_extra) as? String
        val idBackImagePath = mBinding.idBackImage.getTag(R.id.tag_view_extra) as? String
        val bankCardImagePath = mBinding.bankCardImage.getTag(R.id.tag_view_extra) as? String
        if (idFrontImagePath == null) {
            ToastUtils.show(
                "请上传您的身份证头像面"
            )
            return
        }
        val personName = getTextTrimmed(mBinding.usernameInput)
        if (personName.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        val idCardNumber = getTextTrimmed(mBinding.idNumberInput)
        if (idCardNumber.isEmpty()) {
            showToast("请输入身份证号")
            return
        }
        if (idBackImagePath == null) {
            ToastUtils.show(
                "请上传您的身份证国徽面"
            )
            return
        }
        val idValidDate = getTextTrimmed(mBinding.idValidDateText)
        val isLongValidID = mBinding.checkBox.isChecked
        // When selectFirst yields null, the trimmed end-date text is used; that value is sent
        // as-is in the body.
        val idInvalidDate = isLongValidID.selectFirst("长期") ?: getTextTrimmed(mBinding.idInvalidDateText)

        val format = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        val startValidDate = if (idValidDate.isNotEmpty()) {
            runCatching { format.parse(idValidDate) }.getOrNull()
        } else {
            null
        }
        val endValidDate = when {
            // For a long-term ID, a fixed Date built from a constant millisecond value is the end
            // date. Only the start date is then parsed from text and checked.
            isLongValidID -> Date(4102415999000L)
            else -> runCatching { format.parse(idInvalidDate) }.getOrNull()
        }
        if (startValidDate == null) {
            showToast("请输入开始有效期")
            return
        }
        if (endValidDate == null) {
            showToast("请输入结束有效期")
            return
        }
        // The start date must not be after now and must not be after the end date. With a start of
        // 2030.01.01, for example, the first of these checks stops the submit.
        if (startValidDate.after(Date())) {
            showToast("开始有效期不能晚于当前时间")
            return
        }
        if (startValidDate.after(endValidDate)) {
            showToast("开始有效期不能晚于结束有效期")
            return
        }

        if (bankCardImagePath == null) {
            ToastUtils.show(
                "请上传您的结算卡卡号面"
            )
            return
        }
        val cardNumber = getTextTrimmed(mBinding.cardNumberInput)
        if (cardNumber.isEmpty()) {
            showToast("请输入结算卡号")
            return
        }
        val bankName = getTextTrimmed(mBinding.bankNameText)
        if (bankName.isEmpty()) {
            showToast("请选择所属银行")
            return
        }
        // The body carries the raw date strings the user sees, not the parsed Date objects used
        // for validation.
        val body = BodyBindSettleBankInfo(
            bankCardImagePath,
            cardNumber,
            bankName,
            idFrontImagePath,
            personName,
            idCardNumber,
            idBackImagePath,
            idValidDate,
            idInvalidDate
        )
        RequestClient.getInstance().bindSettleBankInfo(body)
            .subscribe(object : ProgressSubscriber<Any>(this) {
                override fun onNext(t: Any) {
                    showToast("添加成功")
                    // 通知刷新页面
                    val message = EventMessage("ACTION_REFRESH_PAGE", "4")
                    EventBus.getDefault().post(message)
                    finish()
                }
            })
    }

    private fun showBankName(bean: BankInfoBean) {
        // An empty lookup name falls back to the bank name saved from OCR in bankNameText's extra
        // tag. If neither exists, the field is left blank.
        mBinding.bankNameText.text =
            bean.bankName.takeUnless { it.isNullOrEmpty() } ?: mBinding.bankNameText.getTag(R.id.tag_view_extra) as? String
    }

    /**
     * Clears the target fields, then fills them from the OCR response for the given request code.
     * Unknown codes return early, so they never reach the resubmit check.
     */
    private fun runOcr(imagePath: String?, requestCode: Int) {
        if (imagePath.isNullOrEmpty()) return
        val requestClient = RequestClient.getInstance()
        when (requestCode) {
            REQUEST_CODE_ID_FRONT -> {
                // 身份证正面
                mBinding.usernameInput.text = null
                mBinding.idNumberInput.text = null
                mBinding.idFrontImage.tag = null
                val request = requestClient.idCardOcr(imagePath, "face")
                request.subscribeOcr<IdCardOcrBean> { bean ->
                    mBinding.usernameInput.setTextWithCursorAtEnd(bean.name)
                    mBinding.idNumberInput.setTextWithCursorAtEnd(bean.idNumber)
                    mBinding.idFrontImage.tag = bean
                }
            }
            REQUEST_CODE_ID_BACK -> {
                // 身份证反面
                mBinding.idValidDateText.text = null
                mBinding.idBackImage.tag = null
                val request = requestClient.idCardOcr(imagePath, "back")
                request.subscribeOcr<IdCardOcrBean> { bean ->
                    mBinding.idBackImage.tag = bean
                    // Splits the period on a dash. For 2015.03.10-2035.03.10 the start is
                    // 2015.03.10 and the end is 2035.03.10. For 2015.03.10-长期 the end text is
                    // cleared and the long-term box is checked, which hides the end field.
                    val expiryDate = bean.validPeriod?.split("-")
                    val validDate = expiryDate?.getOrNull(0) ?: ""
                    mBinding.idValidDateText.text = validDate
                    val invalidDate = expiryDate?.getOrNull(1)
                    val validForever = "长期" == invalidDate
                    mBinding.idInvalidDateText.text = if (validForever) "" else invalidDate
                    mBinding.checkBox.isChecked = validForever
                }
            }
            REQUEST_CODE_BANK_CARD -> {
                // 银行卡
                mBinding.bankNameText.text = null
                mBinding.cardNumberInput.text = null
                mBinding.bankCardImage.tag = null
                // The saved OCR name is cleared here as well, so showBankName cannot fall back to
                // a previous card's bank.
                mBinding.bankNameText.setTag(R.id.tag_view_extra, null)

                val request = requestClient.bankCardOcr(imagePath)
                request.subscribeOcr<BankCardOcrBean> { bean ->
                    mBinding.bankNameText.text = bean.bankName
                    // This setText fires the card-number watcher, which blanks the bank name just
                    // set and queries again. The name then comes back through showBankName,
                    // falling back to the OCR name saved next.
                    mBinding.cardNumberInput.setText(bean.cardNumber)
                    mBinding.cardNumberInput.setSelection(mBinding.cardNumberInput.length())
                    mBinding.bankCardImage.tag = bean
                    // 保存识别出的银行名称
                    mBinding.bankNameText.setTag(R.id.tag_view_extra, bean.bankName)
                    viewModel.queryBankInfo(this, bean.cardNumber, false)
                }
            }
            else -> return
        }
        // When a submit is already pending, it is retried as soon as OCR has been started. It does
        // not wait for the OCR response.
        if (mBinding.submitButton.tag == true) {
            submitBindCard()
        }
    }
}
