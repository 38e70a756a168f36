package mainactivity

import android.content.Context
import concurrency.AppDispatchers
import kotlinx.coroutines.withContext
import logs.log

/**
 * Counts the starts of the app's activity, kept across launches, and writes each to the log.
 */
class AppStartObserver(private val context: Context) {
    suspend fun observe() = withContext(AppDispatchers.io) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val starts = preferences.getInt(KEY_STARTS, 0) + 1
        preferences.edit().putInt(KEY_STARTS, starts).apply()
        log { "App start #$starts" }
    }

    private companion object {
        const val PREFERENCES = "app_start"
        const val KEY_STARTS = "starts"
    }
}
