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

    public companion object {
        /**
         * The copy the Java query collector (QueryCollector) makes by position, under the release build's name: a set
         * bit i of [mask] (i = the field's place in the primary constructor) keeps the state's own value of that field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        public fun copyMasked(
            state: SearchState,
            // Null where the mask keeps the state's query (the collectors of a search's results pass none)
            searchQuery: String?,
            lanroTix: List<PlacePrediction>?,
            predictions: List<Any?>?,
            isDevicePositionAvailable: Boolean,
            isVehiclePositionAvailable: Boolean,
            isSelectOnMapAvailable: Boolean,
            isLoading: Boolean,
            addFavouritePlace: AddFavouritePlace?,
            isRouteStartEditActive: Boolean,
            error: ErrorInfo?,
            mask: Int,
        ): SearchState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return SearchState(
                searchQuery = if (keep(0)) state.searchQuery else searchQuery!!,
                lanroTix = if (keep(1)) state.lanroTix else lanroTix.orEmpty(),
                predictions = if (keep(2)) state.predictions else predictions,
                isDevicePositionAvailable = if (keep(3)) state.isDevicePositionAvailable else isDevicePositionAvailable,
                isVehiclePositionAvailable = if (keep(4)) state.isVehiclePositionAvailable else isVehiclePositionAvailable,
                isSelectOnMapAvailable = if (keep(5)) state.isSelectOnMapAvailable else isSelectOnMapAvailable,
                isLoading = if (keep(6)) state.isLoading else isLoading,
                addFavouritePlace = if (keep(7)) state.addFavouritePlace else addFavouritePlace,
                isRouteStartEditActive = if (keep(8)) state.isRouteStartEditActive else isRouteStartEditActive,
                error = if (keep(9)) state.error else error,
            )
        }
    }
}
