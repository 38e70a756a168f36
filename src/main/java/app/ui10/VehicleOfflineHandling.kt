package app.ui10

import app.flow3.ErrorResult
import app.flow3.SettledResult

/**
 * Hands an error outcome (an offline vehicle among them) to [action] and passes the outcome on
 * unchanged; a success passes untouched. [result] is a settled result (the profile fetchers return
 * it untyped), as the climate handlers, the lock use case and flow3's onError read it.
 */
suspend fun handleVehicleOffline(result: Any?, action: suspend (ErrorResult) -> Unit): SettledResult<*> {
    if (result is ErrorResult) {
        action(result)
    }
    return result as SettledResult<*>
}
