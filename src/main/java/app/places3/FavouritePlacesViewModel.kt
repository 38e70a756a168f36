/*
 * Turns loaded favourite places into the flat list of items the screen shows and keeps sheet,
 * confirm-question and error flags in FavouritesState. Construction sets whether adding is
 * offered, runs StartSearchAction and launches FavouritePlacesCollectJob with this view model and
 * stateGetter. Each success result replaces the whole list. The other handlers copy state fields
 * or go through eventSink.
 */
package app.places3

import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.data.RequestHandler
import app.favourites.AddFavouritePlace
import app.favourites.FavouriteFilter
import app.flow3.LoadableData
import app.flow3.SuccessResult
import app.map.actions.OpenMapRouteDetailAction
import app.map.actions.OpenMapRouteEditAction
import app.map.actions.OpenSearchServiceAction
import app.map.actions.OpenServiceDetailAction
import app.map.actions.PartnerListMapper
import app.map.actions.PlaceSubmitAction
import app.map.actions.SaveLocationAction
import app.map.actions.SelectLocationAction
import app.places.PlaceByIdLoader
import app.places.ReloadAction
import app.places2.FavouritePlace
import app.route.importer.EitherFlagCondition
import app.route.importer.FlagAGetter
import app.route.importer.FlagBGetter
import app.route.importer.ListShuffler
import app.route.importer.RouteSelectionHandler
import app.route.importer.StateGetter
import app.screens2.LocationTypeUtils
import app.state5.BaseViewModel
import app.resources.StringResource
import app.ui9.ChargeStatusHelper
import kotlinx.coroutines.launch

/**
 * Dependencies other than stateGetter are public vals, so the lambda classes here reach
 * commandSender, addressLookup, snackbarHost and resources through the view model.
 */
class FavouritePlacesViewModel(
    val favouritesSource: ReloadAction,
    stateGetter: StateGetter,
    val placesRepository: ListShuffler,
    val favouritePlacesUseCase: PartnerListMapper,
    val eventSink: ListenerInvoker,
    val deletePlaceUseCase: OpenMapRouteDetailAction,
    val addPlaceUseCase: OpenMapRouteEditAction,
    val resources: StringResource,
    val connectivityFlow: EitherFlagCondition,
    val routesFlow: FlagAGetter,
    val selectedFlow: FlagBGetter,
    val loadRouteUseCase: PlaceSubmitAction,
    val saveUseCase: OpenSearchServiceAction,
    val navigateUseCase: OpenServiceDetailAction,
    val addressLookup: PlaceByIdLoader,
    val eventDispatcher: SaveLocationAction,
    val analytics: SelectLocationAction,
    val settings: ActionExecutor,
    val snackbarHost: RequestHandler,
    val commandSender: RouteSelectionHandler,
) : BaseViewModel<FavouritesState>(
        initialState = FavouritesState(emptyList(), null, false, false, null),
    ) {
    var pendingItems: List<app.route2.Waypoint>? = null
    @JvmField var searchJob: Job? = null

    suspend fun onFavouritePlaces(event: LoadableData<*>) {
        // This is evaluated before the success check, so it runs on every event. offline is true
        // when the condition yields false, and only then do the settings and remove icons show.
        val offline = !(FlowHelper.execute(connectivityFlow) as Boolean)
        // Any result other than SuccessResult returns here and leaves the list as it was.
        val favourites = (event as? SuccessResult<*> ?: return).value as List<FavouritePlace>
        // Yields (location type, places) pairs whose order, and the order of places within each
        // pair, carries into the final list.
        val grouped = favouritePlacesUseCase.filterPartners(favourites)

        val groups =
            grouped
                .map { (locationType, places) ->
                    val items =
                        places
                            .map { place ->
                                FavouriteItem(
                                    name =
                                        if (LocationTypeUtils.isCoreLocationType(locationType)) {
                                            // Core types always show the type description, even
                                            // when the saved place has its own name.
                                            LocationTypeUtils.getLocationTypeDescription(
                                                locationType,
                                                resources,
                                            )
                                        } else {
                                            // Other types show the place's name, or the type
                                            // description when the name is null.
                                            place.name
                                                ?: LocationTypeUtils.getLocationTypeDescription(
                                                    locationType,
                                                    resources,
                                                )
                                        },
                                    description = place.address.orEmpty(),
                                    iconResId =
                                        if (LocationTypeUtils.isCoreLocationType(locationType)) {
                                            ChargeStatusHelper.statusIconRes(locationType)
                                        } else {
                                            null
                                        },
                                    favouritePlace = place,
                                    isSettingsIconVisible = offline && LocationTypeUtils.isCoreLocationType(
                                        locationType,
                                    ),
                                    isRemoveIconVisible = offline &&
                                        !LocationTypeUtils.isCoreLocationType(
                                            locationType,
                                        ),
                                    type = locationType,
                                )
                            }
                    // Core location types without any saved place still get a placeholder entry.
                    if (items.isEmpty() && LocationTypeUtils.isCoreLocationType(locationType)) {
                        // The placeholder's favouritePlace is null, which EmitLocationLambda's !!
                        // does not accept. An empty non-core group adds no item.
                        listOf(
                            FavouriteItem(
                                name = LocationTypeUtils.getLocationTypeDescription(
                                    locationType, resources,
                                ),
                                description =
                                    LocationTypeUtils.getLocationTypeLabel(locationType, resources),
                                iconResId =
                                    ChargeStatusHelper.statusIconRes(locationType),
                                favouritePlace = null,
                                isSettingsIconVisible = false,
                                isRemoveIconVisible = false,
                                type = locationType,
                            ),
                        )
                    } else {
                        items
                    }
                }.flatten()

        // Example: an empty core group followed by a non-core group with two places gives three
        // items, with the placeholder first. Other state fields are kept.
        setState(getState().copy(favourites = groups))
    }

    /**
     * The filter is saved before eventSink runs; it is the same sink that onGoBack invokes.
     */
    fun dispatchAction(favouriteFilter: FavouriteFilter) {
        eventDispatcher.saveLocation(AddFavouritePlace(favouriteFilter, true))
        FlowHelper.execute(eventSink)
    }

    /**
     * Runs after the null initializers of pendingItems and searchJob. If this block were placed
     * above them, values stored there during construction would be reset to null.
     */
    init {
        setState(getState().copy(isAddNewVisible = !(connectivityFlow() as Boolean)))

        // The cast lets the action be passed where a suspend function with a CoroutineScope
        // receiver is expected.
        runAction(StartSearchAction(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // stateGetter is used only here. this@ is needed because plain this inside launch is the
        // coroutine scope, and the job ends when viewModelScope is cancelled.
        viewModelScope.launch { FavouritePlacesCollectJob(stateGetter, this@FavouritePlacesViewModel).collectFavouritePlaces() }
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        eventSink.invoke()
    }

    /** Hides the error that the screen shows. */
    fun onErrorDismiss() {
        updateState { copy(error = null) }
    }

    /** A favourite's settings icon: its sheet (edit, remove) opens for the item's place. */
    fun onFavouritePlaceSettings(item: FavouriteItem) {
        // Clearing the confirm flag keeps a question left open from another item from showing. A
        // placeholder item leaves the sheet place null.
        updateState { copy(bottomSheetFavouritePlace = item.favouritePlace, isConfirmDialogVisible = false) }
    }

    /** The favourite's sheet or its remove question is closed. */
    fun onFavouritePlaceSettingsDismiss() {
        updateState { copy(bottomSheetFavouritePlace = null, isConfirmDialogVisible = false) }
    }

    /** "Remove" in the favourite's sheet: the remove question is asked instead of the sheet. */
    fun onShowConfirmDialog() {
        // The sheet's place stays in state, so the place to remove is still known while the
        // question shows.
        updateState { copy(isConfirmDialogVisible = true) }
    }

    companion object {
        /** The static form its Java continuation (SyncContinuation) resumes. */
        @JvmStatic
        suspend fun onFavouritePlaces(viewModel: FavouritePlacesViewModel, event: LoadableData<*>) = viewModel.onFavouritePlaces(event)
    }
}
