/*
 * Logs the requested automatic wake-up value, then passes it unchanged to scope6's saveToggle.
 */
package app.velmetro.viewmodel

import app.logging.debugLog
import kotlinx.coroutines.CoroutineScope

/**
 * Job for handling wake up requests
 */
suspend fun VelmetroViewModel.WakeUpRequestJob(
    scope: CoroutineScope,
    enabled: Boolean
) {
    debugLog(scope, "Automatic wake up enabled: $enabled")
    scope6.saveToggle(enabled)
}
