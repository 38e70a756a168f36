package util

import app.compose3.PollingConfig
import app.compose3.durationOfRaw
import kotlinx.coroutines.delay

/**
 * Runs [loadBlock] up to [PollingConfig.maxRequests] times, waiting the config's delay after each
 * run, and stops early at the first result that [shouldStop] accepts. Returns the last result, or
 * null when no run happened.
 */
suspend fun <T> repeatWithDelay(
    config: PollingConfig,
    loadBlock: suspend () -> T,
    shouldStop: (T) -> Boolean,
): T? {
    var last: T? = null
    repeat(config.maxRequests) {
        val result = loadBlock()
        last = result
        if (shouldStop(result)) return result
        delay(durationOfRaw(config.delay))
    }
    return last
}
