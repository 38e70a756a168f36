package app.places3

import androidx.lifecycle.viewModelScope
import app.action5.ActionExecutor
import app.flow3.ErrorResult
import app.flow3.LoadableData
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow6.DealerLookup
import app.places.ReloadAction
import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.resources.StringResource
import app.route.importer.RouteSelectionHandler
import app.route.importer.StateGetter
import app.route2.Waypoint
import app.screens2.getLocationTypeLabel
import app.state5.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The map's place chips: a chip for each core favourite (home and work, with the saved place or
 * empty), the POI category chips and the "more" chip; it follows the saved favourites and the
 * route's waypoints, and shows the POI screen's error message.
 */
class PlaceDetailViewModel(
    val favourites: ReloadAction,
    waypointsSource: StateGetter,
    val dealerLookup: DealerLookup,
    val featureFlags: RouteSelectionHandler,
    val messageChannel: ActionExecutor,
    @JvmField val stringResources: StringResource,
) : BaseViewModel<ChipsState>(ChipsState(isLoading = true)) {

    /** The route's current waypoints (null until the route reports them); a full list adds no stop. */
    var waypoints: List<Waypoint>? = null

    init {
        // Both sources are collected for the view model's lifetime.
        viewModelScope.launch(block = CollectFavouritesLambda(favourites, this))
        viewModelScope.launch(block = CollectWaypointListLambda(waypointsSource, this))
    }

    suspend fun onFavouritePlaces(event: LoadableData<*>) {
        handleEvent(this, event)
    }

    suspend fun onRouteWaypoints(waypoints: List<Waypoint>?) {
        updateSearchResults(this, waypoints)
    }

    /** Shows the POI screen's error message. */
    suspend fun showErrorDialog() {
        ShowErrorContinuation(this).showError()
    }

    companion object {
        /** The core favourites' chips, in the order home then work. */
        private val chipTypes = listOf(ChargeMode.Home, ChargeMode.Work)

        /**
         * A favourites result: while loading the placeholder chips show; a success rebuilds the
         * favourite chips (one for each core type, holding its first saved place or none); a failure
         * keeps the chips there were.
         */
        @JvmStatic
        suspend fun handleEvent(viewModel: PlaceDetailViewModel, event: Any?) {
            val state = viewModel.state
            when (event) {
                is Loading -> viewModel.updateState(state.copy(isLoading = true))
                is ErrorResult -> viewModel.updateState(state.copy(isLoading = false))
                is SuccessResult<*> -> {
                    val saved = (event.value as List<*>?).orEmpty().filterIsInstance<FavouritePlace>()
                    val chips = chipTypes.map { type ->
                        val place = saved.firstOrNull { it.type == type }
                        FavouriteChip(
                            place?.name ?: getLocationTypeLabel(type, viewModel.stringResources),
                            place,
                            type,
                        )
                    }
                    viewModel.updateState(state.copy(favouritesChips = chips, isLoading = false))
                }
            }
        }

        /** The route's waypoints as reported (a list of waypoints, or null when there is no route). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun updateSearchResults(viewModel: PlaceDetailViewModel, event: Any?) {
            viewModel.waypoints = event as List<Waypoint>?
        }
    }
}
