package app.places3

import app.places2.PlaceInfo
import app.route2.Waypoint
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The place detail's state ([ChargeSessionManager]): loading until the place arrives, then the
 * [detail] shown under the map; [isError] marks a failed load and [error] the error the screen
 * shows until it is dismissed; a hidden detail ([isHidden]) draws nothing.
 */
data class DetailState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val detail: RouteDetail? = null,
    val error: ErrorInfo? = null,
    val isHidden: Boolean = false,
) : Listener {
    /**
     * Java's defaulted form (the detail previews): [detail] shown, loading finished; the fields the
     * mask marks keep their defaults (no error, not hidden).
     */
    constructor(detail: RouteDetail?, defaultsMask: Int) : this(isLoading = false, detail = detail)
}

/**
 * One place's detail: the distance text, whether it may be added to the favourites and whether it
 * is already known (a favourite or found by its id), the [waypoint] that directions lead to and the
 * [place] itself.
 */
data class RouteDetail(
    val distance: String?,
    val isAddFavouriteVisible: Boolean,
    val myServiceVisible: Boolean,
    val waypoint: Waypoint,
    val place: PlaceInfo,
) {
    /** The place's name, shown as the detail's title. */
    val name: String get() = place.name

    /** Whether the favourite button is shown (the place is not a favourite yet). */
    val canAddFavourite: Boolean get() = isAddFavouriteVisible
}
