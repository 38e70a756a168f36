/*
 * Passes a Locale to LocaleStore.updateLocale, called either directly through applyLocale or
 * through the suspend handle entry point.
 */
package app.locale

import app.action3.SuspendHandler
import app.localization.LocaleStore
import java.util.Locale

class LocaleApplier(val settings: LocaleStore) : SuspendHandler<Locale, Unit> {

    override suspend fun handle(request: Locale) {
        applyLocale(request)
    }

    fun applyLocale(locale: Locale) {
        settings.updateLocale(locale)
    }
}
