/*
 * Switches the app language to the one named by the stored form definition's locale. Nothing
 * happens when no form definition or locale is available, when its language is unsupported, or
 * when it already matches the current language.
 */
package app.booking3

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.flow3.SuccessResult
import app.languages.SupportedLanguages
import app.locale.LocaleApplier
import app.locale.LocaleStateHandler
import app.locale.PreferredLanguageStore
import app.services2.TripStore
import app.testdrive.FormDefinition
import java.util.Locale

class LocaleUpdater(
    private val localeStore: LocaleStateHandler,
    private val localeSink: LocaleApplier,
    private val languageSetter: PreferredLanguageStore,
    private val formStore: ObstacleArea
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(params: Unit) {
        updateLocale()
    }

    /** The locale update under the name its Java continuation resumes. */
    suspend fun timeoutWrapper() = updateLocale()

    suspend fun updateLocale() {
        val flow = (formStore as TripStore).flowCollector
        val form = (flow.first() as? SuccessResult<FormDefinition>)?.value
        val locale = form?.locale ?: return

        // Only the part before the first hyphen counts, so a locale of de-AT is checked as de.
        val locales = locale.split("-")[0]
        if (locales !in SupportedLanguages.languages) return
        val currentLanguage = ((localeStore.store as app.localization.LocaleStore).readonlyLocale.value as Locale).language
        if (currentLanguage == locales) return

        // The language active before the switch is saved first, then the new one is applied.
        languageSetter.saveLanguage(currentLanguage)
        localeSink.applyLocale(Locale(locales))
    }
}
