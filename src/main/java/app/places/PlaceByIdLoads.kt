package app.places

import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.places2.PlaceInfo
import app.poi2.DeleteFavouritePlaceCall
import app.poi2.PoiDependencies
import app.ui9.withLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// How PlaceByIdLoader runs its call: the place named by the call loaded by its id, as one finished event.

/** A finished load of a place by id: the place, or the failure's cause. */
sealed class NetworkEvent {
    class Success(val data: PlaceInfo?) : NetworkEvent()
    class Failure(val cause: Throwable) : NetworkEvent()
}

/** Loads the place [call] names (its id, over the same client) as one finished event. */
internal fun PoiDependencies.startCall(call: DeleteFavouritePlaceCall): Flow<NetworkEvent> =
    startCall(call.placeDetailCall()).map { result ->
        when (result) {
            is SuccessResult<*> -> NetworkEvent.Success(result.value as PlaceInfo?)
            is ErrorResult -> NetworkEvent.Failure(result.cause)
        }
    }

/** [action] runs on each finished event; every event is passed on. */
@JvmName("withCompletionEvents")
internal fun Flow<NetworkEvent>.withCompletion(action: suspend (NetworkEvent) -> Unit): Flow<NetworkEvent> = onEach(action)

/** The loaded place of each event (null for a failure), the loading shown through [emitter] while it runs. */
@JvmName("withLoadingEvents")
internal fun Flow<NetworkEvent>.withLoading(emitter: EventEmitter): Flow<PlaceInfo?> =
    withLoading(emitter, null).filterIsInstance<NetworkEvent>().map { (it as? NetworkEvent.Success)?.data }
