package app.tabmine.bankcard

import android.app.Activity

import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.CommonPagedDataset
import com.torlatec.jus.common.model.FileUploadBean
import com.torlatec.jus.common.model.UploadResult
import com.torlatec.jus.tabmine.bankcard.model.BankCardItemBean
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean

import e.h.a
import e.u.r_2
import e.u.w

import java.io.File

import n.d0
import n.x
import n.y

class BankCardViewModel : w() {

    private val bankCardPages = r_2<CommonPagedDataset<BankCardItemBean>>()
    private val bankInfoResult: r_2<Pair<String, BankInfoBean?>?> = r_2<Pair<String, BankInfoBean?>?>()
    private val selectedCard = r_2<BankCardItemBean?>()
    private val bankInfoCache = a<String?, BankInfoBean?>()
    private val uploadResult: r_2<UploadResult?> = r_2<UploadResult?>()
    private val editable = r_2<Boolean>()


    fun getSelectedCard(): r_2<BankCardItemBean?> {
        return selectedCard
    }

    fun getBankInfoResult(): r_2<Pair<String, BankInfoBean?>?> {
        return bankInfoResult
    }

    fun getBankCardPages(): r_2<CommonPagedDataset<BankCardItemBean>> {
        return bankCardPages
    }


    fun getEditable(): r_2<Boolean> {
        return editable
    }

    fun getUploadResult(): r_2<UploadResult?> {
        return this.uploadResult
    }


    /**
     * Every path posts a `(number, info)` pair, so observers can tell which card number a reply
     * belongs to.
     */
    fun queryBankInfo(activity: Activity, number: String, fromClipboard: Boolean) {
        // A cached result is answered first, even when the number came from the clipboard.
        val bankInfo = bankInfoCache.get(number)
        if (bankInfo != null) {
            bankInfoResult.q(Pair<String, BankInfoBean?>(number, bankInfo))
            return
        }
        // Clipboard or empty numbers never trigger a request; they post `(number, null)`, which is
        // kept apart from a failed lookup.
        if (fromClipboard || number.isEmpty()) {
            bankInfoResult.q(Pair<String, BankInfoBean?>(number, null as BankInfoBean?))
            return
        }
        // The reply is posted and cached by `BankInfoSubscriber`.
        RequestClient.getInstance().getBankInfoByCardNumber(number)
            .b(BankInfoSubscriber(activity, this, number))
    }

    /**
     * A null path returns at once, and no upload result is posted.
     */
    fun uploadFile(activity: Activity, type: Int, path: String?) {
        if (path == null) {
            return
        }
        val file = File(path as String)
        // Sent as a multipart part named "file", carrying the file's own name.
        val rbFile = d0.c(x.d("multipart/form-data"), file)
        val body: y.b = y.b.e("file", file.name, rbFile)
        RequestClient.getInstance().uploadV2(body)
            .b(
                ProgressSubscriber.newInstance<FileUploadBean?>(activity, true,
                    ProgressSubscriber.Listener<FileUploadBean?> { t: FileUploadBean? ->
                        onUploadSuccess(
                            this,
                            type,
                            path,
                            t!!
                        )
                    })
            )
    }

    class BankInfoSubscriber(
        activity: Activity?,
        private val viewModel: BankCardViewModel,
        private val number: String
    ) : ProgressSubscriber<BankInfoBean>(activity, true) {
        override fun onNext(info: BankInfoBean) {
            viewModel.getBankInfoResult()
                .q(Pair<String, BankInfoBean?>(this.number, info))
            val name = info.bankName
            // 只缓存查到银行名称的结果
            if (!name.isNullOrEmpty()) {
                viewModel.bankInfoCache.put(this.number, info)
            }
        }

        /**
         * Errors post an empty `BankInfoBean`, not null, so observers can tell a failed request
         * from a skipped one.
         */
        override fun onError(e: Throwable) {
            viewModel.getBankInfoResult()
                .q(Pair<String, BankInfoBean?>(this.number, BankInfoBean()))
            dismissProgressDialog()
        }
    }

    companion object {

        private fun onUploadSuccess(
            viewModel: BankCardViewModel,
            type: Int,
            path: String?,
            bean: FileUploadBean
        ) {
            // The upload `type` and local path are echoed back with the server file name, so the
            // observer knows which slot was uploaded.
            viewModel.uploadResult.q(UploadResult(type, path, bean.fileName))
        }
    }
}
