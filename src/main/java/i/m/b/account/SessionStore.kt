/*
 * Caches up to 16 values by key in an LRU cache, dropping the least recently used entry. Putting a
 * null value removes the key.
 */
package i.m.b.account

class SessionStore {

    private val values = androidx.collection.LruCache<String, Any>(16)

    fun get(key: String): Any? {
        return values.get(key)
    }

    fun put(key: String, value: Any?) {
        if (value == null) {
            values.remove(key)
        } else {
            values.put(key, value)
        }
    }

}
