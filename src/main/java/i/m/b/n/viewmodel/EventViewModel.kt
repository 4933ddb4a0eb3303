/*
 * Sends key/value events to LiveData observers. Because postValue is used, events can be posted
 * from any thread. Several posts made before delivery may reach observers only as the latest pair.
 */
package i.m.b.n.viewmodel

import androidx.lifecycle.LiveData

open class EventViewModel: androidx.lifecycle.ViewModel() {

    private val mutableEvent: androidx.lifecycle.MutableLiveData<Pair<String, Any>> = androidx.lifecycle.MutableLiveData()

    val event: LiveData<Pair<String, Any>> = mutableEvent

    fun postEvent(key: String, value: Any) {
        mutableEvent.postValue(key to value)
    }
}
