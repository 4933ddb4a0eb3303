/*
 * Holds the bank card screen's state as LiveData and runs two requests that feed it: a bank lookup
 * by card number and a multipart file upload. queryBankInfo answers from an in-memory cache when
 * it can; otherwise BankInfoSubscriber posts the server result and may cache it. A successful
 * upload becomes an UploadResult through the companion helper. The getters hand out the mutable
 * holders themselves, so callers can write to them as well as observe them.
 */
package app.tabmine.bankcard

import android.app.Activity

import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.CommonPagedDataset
import com.torlatec.jus.common.model.FileUploadBean
import com.torlatec.jus.common.model.UploadResult
import com.torlatec.jus.tabmine.bankcard.model.BankCardItemBean
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

class BankCardViewModel : ViewModel() {

    private val bankCardPages = MutableLiveData<CommonPagedDataset<BankCardItemBean>>()
    private val bankInfoResult: MutableLiveData<Pair<String, BankInfoBean?>?> = MutableLiveData<Pair<String, BankInfoBean?>?>()
    private val selectedCard = MutableLiveData<BankCardItemBean?>()
    /**
     * Keyed by card number and holding only results whose bankName is non-empty, so unnamed or
     * failed lookups are requested again next time.
     */
    private val bankInfoCache = ArrayMap<String?, BankInfoBean?>()
    private val uploadResult: MutableLiveData<UploadResult?> = MutableLiveData<UploadResult?>()
    private val editable = MutableLiveData<Boolean>()


    fun getSelectedCard(): MutableLiveData<BankCardItemBean?> {
        return selectedCard
    }

    fun getBankInfoResult(): MutableLiveData<Pair<String, BankInfoBean?>?> {
        return bankInfoResult
    }

    fun getBankCardPages(): MutableLiveData<CommonPagedDataset<BankCardItemBean>> {
        return bankCardPages
    }


    fun getEditable(): MutableLiveData<Boolean> {
        return editable
    }

    fun getUploadResult(): MutableLiveData<UploadResult?> {
        return this.uploadResult
    }


    /**
     * Order matters: a cached hit is returned even for clipboard input, while an uncached
     * clipboard or empty number gets (number, null) with no request, e.g. "" is answered with null
     * at once.
     */
    fun queryBankInfo(activity: Activity, number: String, fromClipboard: Boolean) {
        val bankInfo = bankInfoCache.get(number)
        if (bankInfo != null) {
            bankInfoResult.setValue(Pair<String, BankInfoBean?>(number, bankInfo))
            return
        }
        if (fromClipboard || number.isEmpty()) {
            bankInfoResult.setValue(Pair<String, BankInfoBean?>(number, null as BankInfoBean?))
            return
        }
        RequestClient.getInstance().getBankInfoByCardNumber(number)
            .subscribe(BankInfoSubscriber(activity, this, number))
    }

    /**
     * Sends the file as a multipart part named "file" with a progress dialog; type and path are
     * echoed into the UploadResult so observers can match the result to its request.
     */
    fun uploadFile(activity: Activity, type: Int, path: String?) {
        if (path == null) {
            return
        }
        val file = File(path as String)
        val rbFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, rbFile)
        RequestClient.getInstance().uploadV2(body)
            .subscribe(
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

    /**
     * Posts every successful lookup, even one without a bank name, but caches only named ones; on
     * error it posts an empty BankInfoBean instead of null and dismisses the progress dialog
     * explicitly.
     */
    class BankInfoSubscriber(
        activity: Activity?,
        private val viewModel: BankCardViewModel,
        private val number: String
    ) : ProgressSubscriber<BankInfoBean>(activity, true) {
        override fun onNext(info: BankInfoBean) {
            viewModel.getBankInfoResult()
                .setValue(Pair<String, BankInfoBean?>(this.number, info))
            val name = info.bankName
            // 只缓存查到银行名称的结果
            if (!name.isNullOrEmpty()) {
                viewModel.bankInfoCache.put(this.number, info)
            }
        }

        override fun onError(e: Throwable) {
            viewModel.getBankInfoResult()
                .setValue(Pair<String, BankInfoBean?>(this.number, BankInfoBean()))
            dismissProgressDialog()
        }
    }

    companion object {

        /**
         * Publishes the server-side file name together with the caller's type and local path.
         */
        private fun onUploadSuccess(
            viewModel: BankCardViewModel,
            type: Int,
            path: String,
            bean: FileUploadBean
        ) {
            viewModel.uploadResult.setValue(UploadResult(type, path, bean.fileName))
        }
    }
}
