/*
 * Brings the current locale in line with the stored language. It does nothing when no language is
 * stored, and otherwise applies a language-only Locale when the current language differs.
 */
package app.locale

import app.action3.SuspendHandler
import java.util.Locale
import language.StoredLanguageReader

class LanguageSwitcher(
    val languageSource: StoredLanguageReader,
    val localeSettings: LocaleStateHandler,
    val localeApplier: LocaleApplier
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(request: Unit) {
        switchLanguage()
    }

    suspend fun switchLanguage() {
        val storedLanguage = languageSource.getStoredLanguage() ?: return
        val currentLocale = localeSettings.handle(Unit) as Locale
        // Only language codes are compared, so a current en_GB with a stored "en" leaves the
        // locale untouched.
        if (currentLocale.language != storedLanguage) {
            localeApplier.applyLocale(Locale(storedLanguage))
        }
    }
}
