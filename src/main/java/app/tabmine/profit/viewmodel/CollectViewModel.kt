/*
 * Holds the collection filter and the platform list as LiveData for observers. Each filter setter
 * copies the current BodyCollect, or a default one when none is set yet, changes one field and
 * publishes the result; loadPlatforms fills platforms from a request.
 */
package app.tabmine.profit.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyCollect
import com.torlatec.jus.tabmine.profit.model.DictDataBean

class CollectViewModel : ViewModel() {

    val platforms = MutableLiveData<List<DictDataBean>>()
    val loading = MutableLiveData(false)

    val bodyCollect = MutableLiveData<BodyCollect>()

    /**
     * Falls back to the same default that reset publishes, so the setters work before any value is
     * set.
     */
    fun getCurrentCollect() = bodyCollect.value ?: BodyCollect("", null, null, 1, 20)

    fun loadPlatforms(context: Context) {
        RequestClient.getInstance().collectPlatforms
            .subscribe(PlatformSubscriber(context, this))
    }

    fun reset() {
        bodyCollect.setValue(BodyCollect("", null, null, 1, 20))
    }

    /**
     * Stores the given value in createTimeSort; like the other setters it calls setValue, so it
     * must run on the main thread.
     */
    fun setKeyword(keyword: String?) {
        bodyCollect.setValue(getCurrentCollect()
            .copy(createTimeSort = keyword))
    }

    fun setCategory(category: String?) {
        bodyCollect.setValue(getCurrentCollect()
            .copy(status = category))
    }

    class PlatformSubscriber(
        private val context: Context,
        private val viewModel: CollectViewModel,
    ) : ProgressSubscriber<List<DictDataBean>>(context) {

        override fun onNext(t: List<DictDataBean>) {
            viewModel.platforms.setValue(t)
        }

        /**
         * After super runs, an empty list is published so observers still get a value when the
         * request fails.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            viewModel.platforms.setValue(emptyList())
        }
    }
}
