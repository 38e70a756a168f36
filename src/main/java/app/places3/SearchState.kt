package app.places3

import app.R

import app.favourites.AddFavouritePlace
import app.favourites.FavouriteFilter
import app.places2.FavouritePlace
import app.places2.PlacePrediction
import app.state5.ErrorInfo
import app.state5.Listener

public data class SearchState(
    public val searchQuery: String,
    public val lanroTix: List<PlacePrediction>,
    public val predictions: List<Any?>?,
    public val isDevicePositionAvailable: Boolean,
    public val isVehiclePositionAvailable: Boolean,
    public val isSelectOnMapAvailable: Boolean,
    public val isLoading: Boolean,
    public val addFavouritePlace: AddFavouritePlace?,
    public val isRouteStartEditActive: Boolean,
    public val error: ErrorInfo?,
) : Listener {
    /**
     * The search as it opens: no query, no recent places yet, no predictions (no result yet),
     * no position or map pick offered until they are known, not loading, no favourite being
     * added and no error.
     */
    public constructor() : this("", emptyList(), null, false, false, false, false, null, false, null)

    /**
     * Recent places show only with a blank query, at least one recent place, and no non-empty
     * predictions.
     */
    public val showLanroTix: Boolean = searchQuery.isBlank() && lanroTix.isNotEmpty() && (predictions == null || !(!predictions.isEmpty()))

    public val showDevicePosition: Boolean = searchQuery.isBlank() && isDevicePositionAvailable

    public val showVehiclePosition: Boolean = searchQuery.isBlank() && isVehiclePositionAvailable

    public val showSelectOnMap: Boolean = searchQuery.isBlank() && isSelectOnMapAvailable

    /**
     * Shown only when a non-blank query produced an empty, non-null prediction list; null
     * predictions mean no result yet.
     */
    public val showPredictionsEmpty: Boolean = !searchQuery.isBlank() && (predictions != null && predictions.isEmpty())

    public val showAddFavouriteEmpty: Boolean = searchQuery.isBlank() && addFavouritePlace == null

    /**
     * Without a pending favourite, the message depends on whether route-start editing is active;
     * otherwise on the favourite's type.
     */
    public val messageResId: Int = when (addFavouritePlace?.type) {
        null -> if (isRouteStartEditActive) R.string.search_add_favourite_places_main_selected_message else R.string.search_add_favourite_places_main_message
        FavouriteFilter.Home -> R.string.search_add_favourite_places_secondary_home_message
        FavouriteFilter.Work -> R.string.search_add_favourite_places_secondary_work_message
        FavouriteFilter.Locations -> R.string.search_add_favourite_places_secondary_generic_message
    }

    /**
     * Lists only constructor values; derived flags are left out.
     */
    override fun toString(): String =
        "State(searchQuery=$searchQuery, lanroTix=$lanroTix, predictions=$predictions, " +
            "isDevicePositionAvailable=$isDevicePositionAvailable, isVehiclePositionAvailable=$isVehiclePositionAvailable, " +
            "isSelectOnMapAvailable=$isSelectOnMapAvailable, isLoading=$isLoading, addFavouritePlace=$addFavouritePlace, " +
            "isRouteStartEditActive=$isRouteStartEditActive, error=$error)"
}
