package app.preferences

import android.content.SharedPreferences

/**
 * Typed reads and writes of one SharedPreferences file; a read of an absent key gives null.
 */
class PreferenceStore(private val preferences: SharedPreferences) {

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
