package systemevents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import country.CountryRepositoryImpl
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update

/**
 * Follows changes of the system language while the activity is started, and updates the user's
 * country when the new locale names one.
 */
class LocaleChangeObserver(private val countryRepository: CountryRepositoryImpl) {
    private val changes = MutableSharedFlow<Locale>(extraBufferCapacity = 1)

    val localeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                changes.tryEmit(Locale.getDefault())
            }
        }
    }

    suspend fun observeLocaleChanges() {
        changes.collect { locale ->
            if (locale.country.isNotBlank()) {
                countryRepository.countryFlow.update { locale.country }
            }
        }
    }
}
