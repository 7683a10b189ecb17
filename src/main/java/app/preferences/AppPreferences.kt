package app.preferences

import com.orhanobut.hawk.Hawk

/**
 * The app's stored settings, kept in Hawk: `AppPreferences.get<T>(key, default)`,
 * `AppPreferences[key, default]` and `AppPreferences[key] = value`.
 */
object AppPreferences {
    operator fun <T> get(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    operator fun set(key: String, value: Any?) {
        Hawk.put(key, value)
    }
}
