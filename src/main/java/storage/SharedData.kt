package storage

import com.orhanobut.hawk.Hawk

/**
 * The app's saved key-value data (Hawk, built at app start), read and written by key:
 * SharedData["key"].
 */
object SharedData {
    operator fun get(key: String): Any? = Hawk.get<Any>(key)

    operator fun set(key: String, value: Any?) {
        Hawk.put(key, value)
    }
}
