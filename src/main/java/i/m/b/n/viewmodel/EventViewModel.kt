package i.m.b.n.viewmodel

import androidx.lifecycle.LiveData

open class EventViewModel: e.u.w() {

    private val mutableEvent: e.u.r_2<Pair<String, Any>> = e.u.r_2()

    val event: LiveData<Pair<String, Any>> = mutableEvent

    fun postEvent(key: String, value: Any) {
        mutableEvent.n(key to value)
    }
}
