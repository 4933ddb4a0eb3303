package i.m.b.account

class SessionStore {

    private val values = e.h.g_2<String, Any>(16)

    fun get(key: String): Any? {
        return values.f(key)
    }

    fun put(key: String, value: Any?) {
        if (value == null) {
            values.l(key)
        } else {
            values.j(key, value)
        }
    }

}
