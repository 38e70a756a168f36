package app.coroutine

import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.onError
import app.ui9.withLoading
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.first
import solbevo.data.startActive

/**
 * Starts the active ventilation of the profile's vehicle, as [ResolveRepository.resolve] stops it: a profile error is
 * handed back unchanged; else the start is sent, showing loading while waiting, and a start error is reported and
 * still returned.
 */
suspend fun ResolveRepository.start(): Result<*> {
    val result = profileFetcher.fetchProfile().onError(PersistItem(this)::invoke)
    val device = when (result) {
        is ErrorResult -> return result
        is SuccessResult<*> -> result.value as DeliveredVehicle
    }
    val startResult = store.startActive(device.vin).withLoading(emitter, null).first() as Result<*>
    if (startResult is ErrorResult) {
        eventHandler.submit(startResult)
    }
    return startResult
}
