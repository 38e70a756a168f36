/*
 * Holds the SearchState that the chips coroutines in this package read and act on. Init reads the
 * route-start flag, runs HeaterSource and launches the view model's jobs. A picked or current
 * location becomes a FavouritePlaceToChange, which sendChip hands to favouriteSaver for a new
 * place or poiSaver for an existing one. Each non-error result calls refreshState, which either
 * clears the add-favourite prompt or finishes through job(). pendingPlaces and favouritePlace are
 * mutable fields shared with the extension coroutines, and errorFlow holds the message text.
 */
package app.places3

import app.R

import androidx.lifecycle.viewModelScope
import app.action.ReadBAction
import app.action3.ListenerInvoker
import app.data.RequestHandler
import app.flow.transform.VehicleFlowCombiner
import app.places.ClearChargerAction
import app.places.EventCollector
import app.places.FavouritePlaceChangeHandler
import app.places.FavouritePlaceChangeUseCase
import app.favourites.FavouriteFilter
import app.flow3.ErrorResult
import app.places2.FavouritePlace
import app.ui10.toErrorState
import app.places2.FavouritePlaceToChange
import app.places2.SelectFromMapInput
import app.resources.StringResource
import app.route.ListStateHolder
import app.route.importer.DestinationHandler
import app.route.importer.FlagAGetter
import app.route.importer.FlagBGetter
import app.route.importer.FlagBSetter
import app.route.importer.RouteSelectionHandler
import app.route.importer.StateGetter
import app.route.importer.StateReset
import app.screens2.ConstraintUtils
import app.state5.BaseViewModel
import app.map.actions.LoadLocationAction
import app.map.actions.LoadRouteCallback
import app.map.actions.LoadStatusAction
import app.map.actions.OpenFavouritesAction
import app.map.actions.PartnerLoadHandler
import app.map.actions.PartnerSearchFlow
import app.map.actions.PartnerSearchTracker
import app.map.actions.SaveLocationAction
import app.map.actions.FavouritePlaceHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import map.overlay.GeoLocation
import warning.WarningData

class ChipsViewModel(
    stateGetter: StateGetter,
    loadLocationAction: LoadLocationAction,
    val favouritesSource: StateReset,
    val placesRepository: ClearChargerAction,
    val locationPermission: PartnerSearchFlow,
    val navigationEvents: SaveLocationAction,
    val analytics: FavouritePlaceHandler,
    val chipTracker: PartnerSearchTracker,
    val favouriteUseCase: DestinationHandler,
    val searchTracker: LoadRouteCallback,
    val currentLocation: ReadBAction,
    val mapState: LoadStatusAction,
    val locationFlow: VehicleFlowCombiner,
    val poiLocationSource: OpenFavouritesAction,
    val job: ListenerInvoker,
    val isLoadingFlow: FlagAGetter,
    val permissionFlow: FlagBGetter,
    val favouriteSaver: FavouritePlaceChangeHandler,
    val poiSaver: FavouritePlaceChangeUseCase,
    val favouriteSource: PartnerLoadHandler,
    val mapSettings: FlagBSetter,
    val messageSender: EventCollector,
    val dialogSender: RequestHandler,
    @JvmField val stringResources: StringResource,
    val placeRequests: RouteSelectionHandler
) : BaseViewModel<SearchState>(SearchState()) {

    /**
     * Read here only by chipStateCoroutine. When it is null and no favourite or route start is
     * being edited, that coroutine does nothing. A non-null list picks the warning dialog when it
     * hasAtLeastThree, otherwise loadCurrentLocation.
     */
    var pendingPlaces: List<app.route2.Waypoint>? = null
    /**
     * Its id, if any, becomes the id of each FavouritePlaceToChange built in these files. A set
     * favourite therefore turns a save into poiSaver's change of that place instead of
     * favouriteSaver's new one.
     */
    var favouritePlace: FavouritePlace? = null
    /**
     * An empty string means no message, and clearErrorMessage puts it back to that.
     */
    val errorFlow = MutableStateFlow("")

    init {
        // Opened to choose the route's start (MapSearchRefreshAction set the route list state's flag B)
        setState(state.copy(isRouteStartEditActive = permissionFlow() as Boolean))
        runAction(HeaterSource(loadLocationAction, this))

        // Every job here runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { ChargeSource(this@ChipsViewModel) }

        viewModelScope.launch { AppointmentType(stateGetter, this@ChipsViewModel) }

        viewModelScope.launch { ChargeType(this@ChipsViewModel) }

        viewModelScope.launch { SearchDebounceLoader(this@ChipsViewModel).run() }

        // The favourite being added (a home, work or other place asked for by the favourites' list) and the one it
        // replaces (a home or work place edited there)
        viewModelScope.launch { AddFavouritePlaceJob(this@ChipsViewModel).addFavouritePlace() }
        // CollectSelectedLambda is passed as the coroutine body itself, so it must be a suspend
        // function on CoroutineScope returning Unit.
        viewModelScope.launch(block = CollectSelectedLambda(this@ChipsViewModel))
    }

    override fun onCleared() {
        placesRepository()
        super.onCleared()
    }

    /**
     * Suspends until the chosen change flow completes. Its callers (emitFavouriteChip and the two
     * location coroutines) therefore return only after every result event has been handled.
     */
    suspend fun sendChip(favPlace: FavouritePlaceToChange) {
        // A place without id is new, one with an id is an existing favourite
        // (either change's flow passes on its result events, typed Unit by its handler: taken here as they come)
        val changes: kotlinx.coroutines.flow.Flow<Any?> = if (favPlace.id == null) {
            favouriteSaver.changeFavourite(favPlace)
        } else {
            poiSaver.changeFavourite(favPlace)
        }

        // Null emissions are skipped. A failed change shows its error and does not refresh. Any
        // other value triggers refreshState.
        changes.collect { chip ->
            chip?.let {
                when (val event: Any = chip) {
                    is ErrorResult -> setState(state.copy(error = event.toErrorState(stringResources)))
                    else -> {
                        refreshState()
                    }
                }
            }
        }
    }

    /**
     * The checks run in order. A favourite added with goToFavourites true calls
     * saveLocation(null), clears the error and invokes poiLocationSource. With false it does the
     * same but skips poiLocationSource. With no favourite being added, route editing clears flag B
     * and calls job(); otherwise favouritesSource() runs before job().
     */
    fun refreshState() {
        if (state.addFavouritePlace?.goToFavourites == true) {
            navigationEvents.saveLocation(null)
            clearErrorMessage()
            poiLocationSource()
        } else if (state.addFavouritePlace?.goToFavourites == false) {
            navigationEvents.saveLocation(null)
            clearErrorMessage()
        } else if (isLoadingFlow() as Boolean) {
            (mapSettings.holder as ListStateHolder).flagB = false
            job()
        } else {
            favouritesSource()
            job()
        }
    }

    fun clearErrorMessage() {
        errorFlow.value = ""
    }

    suspend fun emitFavouriteChip() {
        // The !! throws on a null addFavouritePlace, and chipStateCoroutine calls this only after
        // checking that it is non-null.
        val remotePlaceType = state.addFavouritePlace!!.type
        val request = SelectFromMapInput(
            when (remotePlaceType) {
                // The prompt text follows the type; for example, Work asks with the fallback work
                // message. The when names all three filters, so it needs no else branch.
                FavouriteFilter.Home -> stringResources.getString(R.string.fallback_address_message)
                FavouriteFilter.Work -> stringResources.getString(R.string.fallback_work_message)
                FavouriteFilter.Locations -> stringResources.getString(R.string.fallback_other_message)
            }
        )

        (messageSender.handleEvent(request) as GeoLocation?)
            ?.let {
                // Only the type and the chosen location are filled in, while placeId,
                // formattedAddress and name stay null. A null reply from messageSender skips this
                // and saves nothing.
                val favPlace = FavouritePlaceToChange(
                    id = favouritePlace?.id, type = ConstraintUtils.toPlaceType(remotePlaceType), placeId = null,
                    location = it, formattedAddress = null, name = null
                )
                sendChip(favPlace)
            }
    }

    /**
     * Asks with the home fallback message whatever the reason for the call. A reply goes to
     * favouriteUseCase.handleDestination and then job(); a null reply does neither.
     */
    suspend fun loadCurrentLocation() {
        val request = SelectFromMapInput(stringResources.getString(R.string.fallback_address_message))

        (messageSender.handleEvent(request) as GeoLocation?)
            ?.let {
                favouriteUseCase.handleDestination(it)
                job()
            }
    }

    /**
     * Sends the no-more-favourites warning through dialogSender and ignores whatever submitRequest
     * returns.
     */
    suspend fun showErrorDialog() {
        val warningDialogData =
            WarningData(
                12,
                stringResources.getString(R.string.warning_no_more_favs_header),
                stringResources.getString(R.string.warning_no_more_favs_message),
                null
            )

        dialogSender.submitRequest(warningDialogData)
    }
    /** Back to the previous screen. */
    fun onGoBack() {
        // The route start's choice (flag B) left unchosen, as refreshState clears it once chosen
        (mapSettings.holder as ListStateHolder).flagB = false
        // Outside the route's editor the pending stops (the route detail's Add stop) are dropped, as refreshState does
        if (!(isLoadingFlow() as Boolean)) favouritesSource()
        job.invoke()
    }

    companion object {
        /** The static forms its Java continuations resume. */
        @JvmStatic
        suspend fun emitFavouriteChip(viewModel: ChipsViewModel) = viewModel.emitFavouriteChip()

        @JvmStatic
        suspend fun loadCurrentLocation(viewModel: ChipsViewModel) = viewModel.loadCurrentLocation()
    }
}
