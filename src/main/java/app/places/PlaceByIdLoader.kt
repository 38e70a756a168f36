package app.places

import android.util.Log
import app.action3.Producer
import kotlinx.coroutines.flow.Flow
import app.poi2.DeleteFavouritePlaceCall
import app.poi2.PoiDependencies
import app.events6.EventEmitter
import app.places2.PlaceInfo

/**
 * Loads place information by ID using a Poi call, providing completion and loading states.
 *
 * @param dataSource Provides access to the API endpoints.
 * @param repository Manages place data.
 * @param dispatcher Emits UI events, specifically for loading state.
 */

class PlaceByIdLoader(
    @JvmField val dataSource: ProfileSource,
    private val repository: PoiDependencies,
    private val dispatcher: EventEmitter
) : Producer<Flow<PlaceInfo?>> {

    /**
     * Loads place information by ID and reports the loading state through [dispatcher].
     *
     * @param input Unique identifier of the place to load.
     * @return Flow emitting place information or null.
     */
    fun loadPlace(input: String): Flow<PlaceInfo?> = repository
        .startCall(DeleteFavouritePlaceCall(repository, input))
        .withCompletion { event ->
            // Stores the retrieved place, or logs the failure.
            when (event) {
                is NetworkEvent.Success -> repository.data.place = event.data
                is NetworkEvent.Failure -> Log.e("Place", "Cannot loadPlace", event.cause)
            }
        }
        .withLoading(dispatcher)

    /**
     * The no-argument entry point delegates to loadPlace, so it shares the same completion
     * handling and loading reporting.
     */
    override fun invoke(): Flow<PlaceInfo?> = loadPlace(Unit as String)
}
