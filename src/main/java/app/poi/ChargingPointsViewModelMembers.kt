package app.poi

import app.places2.VenueBasics
import travel.TravelData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import map.poi.OpenRouteEditAction
import map.poi.StateProvider

/**
 * The places the charging points screen shows: the shared place signal's flow (StateProvider's
 * event channel), from the first place on (null means none picked yet).
 */
@Suppress("UNCHECKED_CAST")
internal fun StateProvider.placeUpdates(): Flow<VenueBasics> = (invoke() as StateFlow<VenueBasics?>).filterNotNull()

/** The place's id (the key its parking session and the favourites lookup use). */
internal fun VenueBasics.getAddress(): String = id

/** The place's travel data, which the start button's charged-amount label is built from. */
internal fun VenueBasics.getCategory(): TravelData? = travelData

/** The place's favourite entry id (set when the place is a favourite). */
internal fun VenueBasics.getPhone(): String? = favouritePlaceId

/**
 * The primary button of a charging point: opens the route edit pop-up for the place the screen
 * shows (the action the view model holds for it; the place is the screen's current one).
 */
internal fun OpenRouteEditAction.getContribution(venue: VenueBasics) {
    invoke()
}
