package app.data.flow

import app.data2.PreferencesRepository

/**
 * Reads the settings of [SettingKey] from the app's preferences, each stored under its key's name;
 * a setting that is not stored reads as its default.
 */
class SettingsStore(private val preferences: PreferencesRepository) {

    suspend fun getBoolean(key: SettingKey): Boolean = preferences.getBoolean(key.defaultValue as Boolean, key.name)

    suspend fun getLong(key: SettingKey): Long = preferences.getLong(key.name) ?: key.defaultValue as Long
}
