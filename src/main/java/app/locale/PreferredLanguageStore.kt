/*
 * Saves a language string into the StoredLanguageReader's preferences, either through the handler
 * interface or by calling saveLanguage directly.
 */
package app.locale

import app.action3.SuspendHandler
import language.StoredLanguageReader

class PreferredLanguageStore(val source: StoredLanguageReader) : SuspendHandler<String, Unit> {

    override suspend fun handle(request: String) {
        saveLanguage(request)
    }

    suspend fun saveLanguage(language: String) {
        // The key must match the one that reads the stored language back, or the saved choice is
        // never seen.
        source.preferences.setString("PREF_STORED_LANGUAGE", language)
    }
}
