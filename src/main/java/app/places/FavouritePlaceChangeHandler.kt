package app.places

import app.action3.SuspendHandler
import app.action3.execute
import kotlinx.coroutines.flow.Flow
import app.places2.FavouritePlaceToChange
import app.poi2.CreateFavouritePlace
import app.poi2.PoiDependencies
import app.events6.EventEmitter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.ui9.withLoading

/**
 * Executes logic for modifying a place's favourite status and refreshing the places list accordingly.
 *
 * This class is responsible for updating the favorite status of a place and refreshing the list of places to reflect the change.
 *
 * @param query Reloads the list of favorite places.
 * @param emitter Dispatch UI change events to notify the screen of the loading state.
 * @param dependencies Handles poi-related operations.
 */
class FavouritePlaceChangeHandler(
    private val query: LoadAction,
    private val emitter: EventEmitter,
    private val dependencies: PoiDependencies
) : SuspendHandler<FavouritePlaceToChange, Flow<Unit>> {

    /**
     * Changes the favorite status of a place and triggers a refresh of the places list.
     *
     * @param action The specific action containing details about which place to update.
     */
    override suspend fun handle(action: FavouritePlaceToChange): Flow<Unit> =
        changeFavourite(action)

    /**
     * Modifies the favorite status of a place and reloads the favourite places afterwards.
     *
     * @param data The data of the place to change favorite status.
     */
    internal fun changeFavourite(data: FavouritePlaceToChange): Flow<Unit> =
        dependencies.service
            .call { CreateFavouritePlace(dependencies, data)() }
            .onEach {
                // The completion event is ignored, so the list reload runs whatever the call's
                // outcome. collect() suspends until the reload flow finishes, so completion is not
                // reached before the refreshed list has been fully loaded.
                query.execute().collect()
            }
            .withLoading(emitter, null) as Flow<Unit>
}
