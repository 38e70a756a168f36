package locale

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the locale the app is shown in and applies the locales the app asks for: a request becomes
 * the application locale, which AppCompat applies by recreating the activity.
 */
class LocaleHandler {
    val locale = MutableStateFlow<Locale>(Locale.getDefault())
    val requests = MutableSharedFlow<Locale>(extraBufferCapacity = 1)

    fun applyLocale(locale: Locale) {
        this.locale.value = locale
    }

    suspend fun observeLocaleRequests(activity: Activity) {
        requests.collect { requested ->
            if (requested != locale.value && !activity.isFinishing) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(requested))
            }
        }
    }

    suspend fun observeLocaleUpdates(activity: Activity) {
        locale.collect { updateActivityLocale(activity) }
    }
}

/** Makes the first application locale the default one, so the activity formats in the app's language. */
fun updateActivityLocale(activity: Activity) {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: activity.resources.configuration.locales[0]
    Locale.setDefault(locale)
}
