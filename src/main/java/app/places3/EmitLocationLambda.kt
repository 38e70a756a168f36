/*
 * Sends the item's favourite place, as a Place of its placeId and name, to
 * commandSender.selectWaypoint. Placeholder items have no place, and the !! throws for them before
 * anything is sent.
 */
package app.places3

import app.route2.Place
import kotlinx.coroutines.CoroutineScope

class EmitLocationLambda(
    private val viewModel: FavouritePlacesViewModel,
    private val item: FavouriteItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val favouritePlace = item.favouritePlace!!
        viewModel.commandSender.selectWaypoint(
            Place(favouritePlace.placeId, favouritePlace.name),
        )
    }
}
