package monitoring

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import logs.log

/**
 * Writes the changes of the app's state to the log while the activity lives: foreground and
 * background from [monitoringService], and the signed-in user from [userId].
 */
class AppMonitor(private val monitoringService: MonitoringService) {
    /** Id of the signed-in user, null while nobody is signed in. */
    val userId = MutableStateFlow<String?>(null)

    suspend fun observeAppState() {
        monitoringService.inForeground.collect { foreground ->
            log { if (foreground) "App in foreground" else "App in background" }
        }
    }

    suspend fun observeUserState() {
        // The initial value is no change, so only later sign-ins and sign-outs are written.
        userId.drop(1).collect { id ->
            log { if (id != null) "User signed in" else "User signed out" }
        }
    }
}
