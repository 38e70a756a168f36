package app.map.search

import androidx.lifecycle.viewModelScope
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.features.FeatureFlagProvider
import app.flow8.StateCollector
import app.map.ReadFlagGetter
import app.map.ReadOwnerGetter
import app.places.ChargingBoundAction
import app.resources.StringResource
import app.state5.BaseViewModel
import flow.CombineFunction
import flow.FlowFactory
import flow.ProviderInvoker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import map.poi.CombineFlowAction
import maps.MapFeature

/**
 * The map screen's view model: which map feature (POI, search, route, trip ...) is selected, the
 * title and the chips of the search bar, and whether the feature drawer shows. Its collectors
 * start when it is built: the map's gestures ([gestureSource], index 0 of [MapEventCollector]),
 * the chips' speech toggle ([chipSource], index 1), the map state ([mapStateSource]), the POI
 * selection ([poiFlows]), the trip ([tripFlow]), the combined map events ([combineFunction]),
 * the widget's events ([widgetFlows]) and the searched place's detail ([locationSource]), which
 * centres the map on the place ([placeBounds]); a tapped pin's place ([pickedStation]) opens its detail ([placeDetail]).
 *
 * The buttons of the screen emit [events] through [searchEvent], [locationEvent], [closeEvent],
 * [filterEvent] and [listEvent]; the screen collects them to navigate.
 */
class MapViewModel(
    val featureFlags: FeatureFlagProvider,
    val poiFlows: CombineFlowAction,
    val tripFlow: ChargingBoundAction,
    val handler: StateCollector,
    val resolver: ActionResolver,
    val executor: ActionExecutor,
    val resources: StringResource,
    val gestureSource: ReadFlagGetter,
    val chipSource: ProviderInvoker,
    val mapStateSource: ReadOwnerGetter,
    val combineFunction: CombineFunction,
    val widgetFlows: FlowFactory,
    val placesFlow: app.flow8.PoiDetailFlowFactory,
    val placePins: app.flow8.PoiDetailCollector,
    val locationSource: app.places.CombinedStateAction,
    val placeBounds: app.map.BoundsCollector,
    val pickedStation: app.details.StationFlowHolder,
    val placeDetail: app.flow8.PoiDetailTracker,
) : BaseViewModel<State>(State(null, null, MapFeature.None, false, false, false)) {

    /** The one-off events of the screen's buttons. */
    enum class Event { Search, Location, Close, Filter, List }

    private val eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /** The buttons' events, delivered to the screen's current collector. */
    val events: SharedFlow<Event> = eventFlow.asSharedFlow()

    val searchEvent: () -> Unit = { eventFlow.tryEmit(Event.Search) }
    val locationEvent: () -> Unit = { eventFlow.tryEmit(Event.Location) }
    val closeEvent: () -> Unit = { eventFlow.tryEmit(Event.Close) }
    val filterEvent: () -> Unit = { eventFlow.tryEmit(Event.Filter) }
    val listEvent: () -> Unit = { eventFlow.tryEmit(Event.List) }

    /** The running speech search, cancelled before another one starts. */
    var speechJob: Job? = null

    /** The strings, under the name the fuel form's banner callback reads. */
    val stringResource: StringResource get() = resources

    /** Hands a location picked on the map (a long press) to the place selection of [tripFlow]. */
    val emitMapAction = MapActionEmitter(tripFlow.source)

    /** Whether the camera follows the device; a speech search turns it off. */
    val mapController = MapFollowController()

    /** The texts that the speech search recognised, searched while the speech toggle is on. */
    val speechSource = SpeechTextSource()

    /** The selected map feature, set by the chips and by a searched place; see [MapEventCollector] index 5. */
    val searchService = MapFeatureSelector()

    /** The chips' selector of the map feature (the same as [searchService]). */
    val chipSelector: MapFeatureSelector get() = searchService

    init {
        runAction {
            launch { aiTripEnabled(featureFlags, this@MapViewModel) }
            launch { stateUpdate(this@MapViewModel) }
            launch { MapGestureObserver(gestureSource, this@MapViewModel).run() }
            launch { MapChipsObserver(chipSource, this@MapViewModel).run() }
            launch { flowCollect(mapStateSource, this@MapViewModel) }
            launch { itemFlowB(combineFunction, this@MapViewModel) }
            launch { itemFlowC(widgetFlows, this@MapViewModel) }
            launch { itemFlowD(tripFlow, this@MapViewModel) }
            launch { routeSearch(this@MapViewModel) }
            launch { tripDetails(this@MapViewModel) }
            launch { searchService.selectedFeature.filterNotNull().collect(MapEventCollector(this@MapViewModel, 5)) }
            // The map's places of the selected category, loaded around the camera, and their pins on the map
            launch { (placesFlow.invoke() as kotlinx.coroutines.flow.Flow<*>).collect() }
            launch { placePins.collectDetails() }
            // The searched place's detail, looked up by its id as it is selected (a picked suggestion)
            launch { LocationObserver(locationSource).run() }
            // The place of a tapped pin (its stop among the map's places) opens its detail route for its kind
            launch { pickedStation.invoke().collect { (it as? app.places2.VenueDetails)?.let { place -> placeDetail.handle(place) } } }
            launch { centreOnSearchedPlace() }
        }
    }

    /**
     * The map centred on the searched place once its detail is found (the map's camera target: BoundsCollector makes
     * one location a point), as the release's pins refresh (flow.PinsRefresher) shows a searched place.
     */
    private suspend fun centreOnSearchedPlace(): Nothing = (tripFlow.source as app.poi2.PlaceSelector).content.collect { result ->
        val place = (result as? app.flow3.SuccessResult<*>)?.value as? app.places2.PlaceInfo ?: return@collect
        placeBounds(listOf(place.location))
    }

    override fun onCleared() {
        speechJob?.cancel()
        super.onCleared()
    }
}
