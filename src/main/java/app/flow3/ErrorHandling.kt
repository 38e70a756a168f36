package app.flow3

import app.ui10.handleVehicleOffline

/**
 * Hands an error result to [action] before passing the result on unchanged; a success is passed on
 * untouched. The receiver must be a settled result (a profile or request outcome), or the cast throws.
 */
suspend fun Any?.onError(action: suspend (ErrorResult) -> Unit): SettledResult<*> =
    handleVehicleOffline(this as SettledResult<*>, action)
