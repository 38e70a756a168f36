package app.places

import app.action3.execute
import app.events6.EventEmitter
import app.places2.FavouritePlaceToChange
import app.poi2.PoiDependencies
import app.poi2.UpdateFavouritePlaceCall
import app.ui9.withLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Changes an existing favourite place (one that has an id), the counterpart of [FavouritePlaceChangeHandler] that
 * creates new ones: it sends the place's changed fields (UpdateFavouritePlaceCall) and reloads the favourite places
 * afterwards, showing the loading state meanwhile. Built from the same three dependencies (app.di5.ModuleDefinition
 * kind 1).
 */
class FavouritePlaceChangeUseCase(
    private val query: LoadAction,
    private val emitter: EventEmitter,
    private val dependencies: PoiDependencies
) {

    /** Updates the favourite place and reloads the favourite places once the call is done. */
    fun changeFavourite(data: FavouritePlaceToChange): Flow<Unit> =
        dependencies.service
            .call { UpdateFavouritePlaceCall(dependencies, data).call() }
            .onEach {
                // The reload runs whatever the call's outcome, as for a new favourite place.
                query.execute().collect()
            }
            .withLoading(emitter, null) as Flow<Unit>
}
