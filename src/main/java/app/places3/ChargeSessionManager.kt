/*
 * Keeps the detail state for the selected place. On construction it pairs the detail source with
 * the selection source, and each pair goes through onResult and resolvePlace to become a
 * DetailState. A success gives a RouteDetail with the waypoint, the formatted amount and whether
 * the favourite and service markers show. Errors and loading only flip flags. onDirections,
 * onErrorDismiss and onFavourite act on the current state, and onFavourite does nothing until a
 * detail has been resolved.
 */
package app.places3

import app.action5.ActionExecutor
import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlin.NoWhenBranchMatchedException as IllegalStateError
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.map.actions.MapRouteDetailHandler
import app.places.ChargingBoundAction
import app.places.QuabeNexAction
import app.places.CombinedStateAction
import app.places.FavouritePlaceChangeHandler
import app.places.NameLoader
import app.places.PlaceByIdLoader
import app.places2.Favourite
import app.places2.FavouritePlace
import app.places2.OptionalFeature
import app.places2.PlaceInfo
import app.places2.SearchedServicePartner
import app.route2.ChargingVehicle
import app.route2.ServiceVehicle
import app.route2.Waypoint
import app.screens2.PlaceDetailScreen
import app.state5.BaseViewModel
import app.resources.StringResource
import app.ui9.formatChargedAmount
import androidx.lifecycle.viewModelScope
import app.places2.FavouritePlaceToChange
import app.places2.PlaceType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChargeSessionManager(
    private val favouriteHandler: FavouritePlaceChangeHandler,
    private val combinedAction: CombinedStateAction,
    private val nameLoader: NameLoader,
    private val detailSource: QuabeNexAction,
    private val boundSource: ChargingBoundAction,
    private val routeDetailHandler: MapRouteDetailHandler,
    private val placeByIdLoader: PlaceByIdLoader,
    private val actionExecutor: ActionExecutor,
    private val resources: StringResource
) :
    BaseViewModel<DetailState>(DetailState()) {
    init {
        // Collection starts as soon as the manager is constructed, so the state follows the
        // sources without any call from the screen.
        runAction {
            PlaceDetailsFlowCollector(this)
        }
    }

    /**
     * The selected place's detail (loading, the place or its error) with the selection it belongs
     * to (a favourite, a searched service partner or a plain search result): each pair is resolved
     * into the state ([onResult]); a newer pair cancels the resolution of the previous one.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun PlaceDetailsFlowCollector(scope: CoroutineScope) {
        // combine emits nothing until both sources have emitted once. After that, each new value
        // from either side is paired with the latest value of the other.
        combine(
            FlowHelper.asFlow(detailSource) as Flow<UiEvent<*>>,
            FlowHelper.asFlow(boundSource) as Flow<OptionalFeature?>,
        ) { result, partner -> result to partner }
            .collectLatest { (result, partner) -> onResult(result, partner) }
    }

    internal suspend fun onResult(
        result: UiEvent<*>,
        partner: app.places2.OptionalFeature?,
    ) {
        // Only a Favourite selection carries a favourite place; a searched partner, any other
        // selection or null gives null here.
        val favPlace = (partner as? Favourite)?.favouritePlace
        // Any event other than success, error or Loading ends the collection with a
        // NoWhenBranchMatchedException, which is imported under another name.
        val newState = when (result) {
            is SuccessResult<*> -> resolvePlace(state, result, favPlace, partner)
            is ErrorResult -> state.copy(isLoading = false, isError = true)
            Loading -> state.copy(isLoading = true, isError = false)
            else -> throw IllegalStateError()
        }

        updateState(newState)
    }

    // A place counts as known when it is already a favourite or can be found by its id.
    private suspend fun isPlaceValid
                (placeInfo: app.places2.PlaceInfo): Boolean =
        placeInfo.favouritePlaceId != null || nameLoader.loadByName(placeInfo.placeId) != null


    private suspend fun resolvePlace(

        state: DetailState,
        result: SuccessResult<*>,
        favPlace: FavouritePlace?,
        partner: app.places2.OptionalFeature?
    ): DetailState {
        // The success value must be a PlaceInfo; any other type fails the cast with a
        // ClassCastException.
        val placeInfo = result.value as PlaceInfo
        val vehicle = placeInfo.travelData
        val exists =
            isPlaceValid(placeInfo)


        // A favourite supplies its own waypoint; otherwise one is built from the place, with the
        // vehicle chosen by the kind of selection.
        val waypoint = if (favPlace != null) {
      PlaceDetailScreen.toListItem( 
           favPlace
            )} else {
            // Here there is no favourite: a searched service partner gives ServiceVehicle, and any
            // other selection, including null, gives ChargingVehicle.
            val v = when (partner is SearchedServicePartner) {
                true -> ServiceVehicle
                false -> ChargingVehicle
            }
            Waypoint(
                placeInfo.placeId,
                placeInfo.name,
                v,
                placeInfo.formattedAddress,
                placeInfo.location
            )
        }

        val mylocationInfo = formatChargedAmount(vehicle, resources)
        // Example: a place with no favourite id that nameLoader cannot find is not known, so with
        // a Favourite selection the add button shows, while with a searched service partner it
        // stays hidden. A known place always hides the button and shows the service marker
        // instead.
        val addFavourite = (!exists && partner !is SearchedServicePartner)

        return state.copy(
            isLoading = false,
            isError = false,
            detail = RouteDetail(
                distance = mylocationInfo,
                isAddFavouriteVisible = addFavourite,
                myServiceVisible = exists,
                waypoint = waypoint,
                place = placeInfo
            )
        )
    }


    /** Directions to [waypoint]: the route detail is resolved for it and opened. */
    fun onDirections(waypoint: Waypoint) {
        viewModelScope.launch { routeDetailHandler.handle(waypoint) }
    }

    /** The shown error was dismissed. */
    fun onErrorDismiss() {
        currentState = state.copy(error = null, isError = false)
    }

    /**
     * Adds the shown place to the favourites (as a plain location with its name and address); the
     * favourite button goes away once it is sent.
     */
    fun onFavourite() {
        // Without a resolved detail there is nothing to add, so the call does nothing.
        val detail = state.detail ?: return
        val place = detail.place
        val change = FavouritePlaceToChange(
            id = place.favouritePlaceId,
            type = PlaceType.LOCATION,
            placeId = place.id,
            location = place.location,
            formattedAddress = place.formattedAddress,
            name = place.name,
        )
        // The button is hidden at once, before the launched request runs.
        currentState = state.copy(detail = detail.copy(isAddFavouriteVisible = false))
        // collect() drains the handler's flow so the change is carried out; the values it emits
        // are not inspected.
        viewModelScope.launch { favouriteHandler.handle(change).collect() }
    }
}
