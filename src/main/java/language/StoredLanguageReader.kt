package language

import app.data2.PreferencesRepository
import app.locale.LocalDataSource

/**
 * Returns the stored language at most once, because the key is deleted after every read, including
 * a read that found nothing.
 */
class StoredLanguageReader(
    private val preferences: PreferencesRepository,
) : LocalDataSource {
    // The stored language is read once and then removed from the preferences.
    override suspend fun getStoredLanguage(): String? = preferences
        .getString("PREF_STORED_LANGUAGE")
        .also { preferences.delete(key = "PREF_STORED_LANGUAGE") }
}
