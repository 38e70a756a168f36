package app.places

import android.util.Log
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.places2.PlaceInfo
import app.poi2.PlaceDetailByIdCall
import app.poi2.PoiDependencies
import kotlinx.coroutines.flow.Flow

/**
 * Loads one place's detail by its id (a place prediction's id) for the map's speech search, the
 * loading shown through [dispatcher] while it runs.
 */
class PlaceInfoLoader(
    private val repository: PoiDependencies,
    private val dispatcher: EventEmitter,
) {
    /** The place with id [placeId] once loaded, or null when loading it failed (the failure is logged). */
    fun loadPlace(placeId: String): Flow<PlaceInfo?> = repository
        .startCall(PlaceDetailByIdCall(repository, placeId))
        .withCompletion { result ->
            when (result) {
                is SuccessResult<*> -> Log.d("Place", "Loaded place $placeId")
                is ErrorResult -> Log.e("Place", "Cannot loadPlace", result.cause)
            }
        }
        .withLoading(dispatcher)
}
