package language

import app.data2.PreferencesRepository
import app.locale.LocalDataSource

/**
 * Returns the stored language at most once, because the key is deleted after every read, including
 * a read that found nothing.
 */
class StoredLanguageReader(
    val preferences: PreferencesRepository,
) : LocalDataSource {
    // The stored language is read once and then removed from the preferences.
    override suspend fun getStoredLanguage(): String? = preferences
        .getString("PREF_STORED_LANGUAGE")
        .also { preferences.removeString("PREF_STORED_LANGUAGE") }
}
