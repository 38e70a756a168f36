package app.ui10

import app.flow3.ErrorResult

/**
 * Hands a failed vehicle fetch to [onError] (which shows or reports it, e.g. that the vehicle is
 * offline) and returns the result unchanged, so the caller can stop on the error.
 */
suspend fun <T> handleVehicleOffline(result: T, onError: suspend (ErrorResult) -> Unit): T {
    if (result is ErrorResult) onError(result)
    return result
}
