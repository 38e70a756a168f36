/*
 * Resolves a stop request, and invoke and execute both delegate to resolve. Resolve fetches the
 * profile, sends a fetch error to the error handler through PersistItem and returns it unchanged.
 * On success the value is cast to DeliveredVehicle, and stopActive runs on its VIN with loading
 * reported to the emitter. A stop error is also submitted to the event handler before it is
 * returned.
 */
package app.coroutine

import solbevo.data.ResultPair
import solbevo.data.stopActive
import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.flow3.onError
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ui9.withLoading
import app.action3.SuspendUseCase
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.first

class ResolveRepository(
    val profileFetcher: UserProfileFetcher,
    val emitter: EventEmitter,
    val eventHandler: EventHandler,
    val errorHandler: ErrorHandler,
    val store: ResultPair
) : SuspendUseCase<Unit, Result<*>> {

    override suspend fun invoke(params: Unit): Result<*> = resolve()

    /** [resolve] under the name the stop callers use. */
    suspend fun execute(): Result<*> = resolve()

    suspend fun resolve(): Result<*> {
        val result = profileFetcher.fetchProfile().onError(PersistItem(this)::invoke)

        // An error result is handed back unchanged
        val device = when (result) {
            is ErrorResult -> return result
            is SuccessResult<*> -> result.value as DeliveredVehicle
        }
        val vin = device.vin

        // first() suspends until one emission arrives and then cancels the flow; the cast expects
        // that emission to be a Result.
        val result2 = store.stopActive(vin).withLoading(emitter, null).first() as Result<*>

        if (result2 is ErrorResult) {
            eventHandler.submit(result2)
        }

        return result2
    }
}
