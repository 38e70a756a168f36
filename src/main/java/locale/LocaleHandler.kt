package locale

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import app.polling.LifecycleCollector
import app.polling.LocaleManager
import java.util.Locale

/**
 * The locale handler that MainActivity injects is the app's locale manager: its applyLocale makes a locale the one
 * in its store, where the language list's picks (app.locale.LocaleApplier) arrive too.
 */
typealias LocaleHandler = LocaleManager

/** Each locale of the store (a language picked from the language list) becomes the application locale. */
suspend fun LocaleHandler.observeLocaleRequests(activity: Activity) =
    LifecycleCollector((activity as LifecycleOwner).lifecycle, this).run()

/** Each locale of the store makes the activity's default locale follow the application locale. */
suspend fun LocaleHandler.observeLocaleUpdates(activity: Activity) {
    store.readonlyLocale.collect { updateActivityLocale(activity) }
}

/** Makes the first application locale the default one, so the activity formats in the app's language. */
fun updateActivityLocale(activity: Activity) {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: activity.resources.configuration.locales[0]
    Locale.setDefault(locale)
}
