package phrase

import com.phrase.android.sdk.Phrase
import logs.log

/**
 * Fetches newer over-the-air translations for the Phrase instance set up by the application.
 */
class PhraseInitializer {
    fun updateTranslations() {
        val instance = Phrase.instance
        if (instance == null) {
            log { "Phrase is not set up; translations are not updated" }
            return
        }
        val updated = instance.updateTranslations()
        log { if (updated) "Translations updated" else "Translations are up to date" }
    }
}
