package app.map.search

import app.action3.Producer
import app.action3.SuspendHandler
import app.places.MapSource
import app.places.filter.CategoryResults
import app.places.filter.LocationResults
import app.places.filter.NoResults
import app.places.filter.PlaceResults
import app.places.filter.QueryResults
import app.places2.OptionalFeature
import app.places2.QuerySelection
import app.poi2.PlaceSelector
import flow.CombineFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import maps.MapFeature
import maps.SearchTitle
import maps.TitleText
import maps.TitleUnknown

/**
 * Hands what the map reports (a location picked by a long press) to the map's place selection,
 * the [PlaceSelector] behind the view model's trip flow; the selection then comes back to the
 * view model as its searched place.
 */
class MapActionEmitter(private val selection: MapSource) {

    /** Takes one reported map feature. */
    fun interface Callback {
        fun onEvent(feature: OptionalFeature)
    }

    /** Selects the reported feature; the selector must be a [PlaceSelector] (the cast throws otherwise). */
    val callback: Callback = Callback { feature -> (selection as PlaceSelector).select(feature) }
}

/**
 * Whether the map's camera follows the device's position; it does until the user moves the map
 * or a search (such as a speech search) takes over.
 */
class MapFollowController {
    private val following = MutableStateFlow(true)

    val isFollowing: StateFlow<Boolean> = following.asStateFlow()

    fun setFollowing(value: Boolean) {
        following.value = value
    }
}

/**
 * The texts that the speech search recognised, the latest first; null until one is. Read as a
 * use case (a [Producer] of its flow).
 */
class SpeechTextSource : Producer<StateFlow<String?>> {
    private val texts = MutableStateFlow<String?>(null)

    /** A recognised text, searched on the map while the speech toggle is on. */
    fun onSpeechText(text: String) {
        texts.value = text
    }

    override fun invoke(): StateFlow<String?> = texts.asStateFlow()
}

/**
 * The map feature that the screen's chips or a search selected; null until one is. The view
 * model takes each selection as its selected map feature.
 */
class MapFeatureSelector {
    private val selected = MutableStateFlow<MapFeature?>(null)

    val selectedFeature: StateFlow<MapFeature?> = selected.asStateFlow()

    /** A chip selected [feature]. */
    fun select(feature: MapFeature) {
        selected.value = feature
    }

    /** A searched place was selected: [feature] (Search) becomes the selected feature. */
    fun onSearchedPlace(feature: MapFeature) = select(feature)
}

/**
 * Each recognised speech text (blank ones dropped) as the search that it asks for: a query
 * whose places the map recommends.
 */
@Suppress("UNUSED_PARAMETER")
fun Flow<Any?>.intoRecommendedMapLocations(viewModel: MapViewModel): Flow<OptionalFeature> =
    filterIsInstance<String>()
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .map { QuerySelection(it) }

/**
 * Selects each search on the map (through [MapViewModel.emitMapAction]), so that the drawer
 * lists its locations.
 */
fun Flow<OptionalFeature>.mapToLocationList(viewModel: MapViewModel): Flow<OptionalFeature> =
    onEach { viewModel.emitMapAction.callback.onEvent(it) }

/**
 * The search bar's title for what the combined category filter and place selection search
 * ([CombineFunction]): a typed query or a selected place shows its text, a location picked on
 * the map is a custom waypoint, nothing selected has no title; a category search has no title of
 * its own (its chip shows it), so it gives null.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CombineFunction.build(value: Unit): Flow<SearchTitle?> =
    ((this as SuspendHandler<Unit, Any?>).handle(value) as Flow<Any?>).map { it.toSearchTitle() }

private fun Any?.toSearchTitle(): SearchTitle? = when (this) {
    is QueryResults -> TitleText(query)
    is PlaceResults -> TitleText(name)
    LocationResults -> TitleUnknown
    // Nothing selected (the selection's EmptySelection, no category): no title, the field shows its placeholder
    NoResults -> null
    is CategoryResults -> null
    else -> null
}

/** The step through which every value of the view model's trip flow (its selected place) passes. */
fun tripDetailsStep(viewModel: MapViewModel): FlowCollector<Any?> = FlowCollector { selected ->
    viewModel.setState { copy(isPoiSelected = selected != null) }
}
