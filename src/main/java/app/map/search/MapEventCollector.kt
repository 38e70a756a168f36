/*
 * Routes values from several map flows into MapViewModel state and actions, with the constructor's
 * index choosing how each value is read: 0 for map gestures, 1 for a Boolean trigger, 2 for a Pin,
 * 3 for a chip list, 4 for a search title, 5 for a map feature, and any other index for a searched
 * place. One instance handles one kind of flow, so the index must match the flow it collects. Each
 * branch casts the value with as and fails at runtime on a mismatch. Branches read the current
 * state through getState and change it through setState copies.
 */
package app.map.search

import androidx.lifecycle.viewModelScope
import app.action3.asFlow
import app.places2.MapLocation
import app.places2.SearchedPlace
import app.ui9.joinNames
import app.ui9.update
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import map.overlay.Click
import map.overlay.LongClick
import map.overlay.MapGesture
import map.overlay.Pin
import maps.MapFeature
import maps.SearchTitle
import maps.TitleNamed
import maps.TitleNone
import maps.TitleResource
import maps.TitleText
import maps.TitleType.*
import maps.TitleUnknown

class MapEventCollector(
    private val viewModel: MapViewModel,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val gesture = value as MapGesture
                // A long press sends its location on as a MapLocation only while the selected
                // feature is Poi or Search; other modes drop it here.
                if (gesture is LongClick && viewModel.getState().selectedMapFeature in listOf(MapFeature.Poi, MapFeature.Search)) {
                    viewModel.emitMapAction.callback.onEvent(MapLocation(gesture.location))
                }

                // Outside Poi a click only closes the feature drawer; in Poi each click flips it,
                // so with the drawer closed one click opens it and a second click closes it again.
                if (viewModel.getState().selectedMapFeature != MapFeature.Poi) {
                    if (gesture is Click) {
                        viewModel.setState { copy(showFeatureDrawer = false) }
                    }
                } else {
                    if (gesture is Click) {
                        viewModel.setState { copy(showFeatureDrawer = !showFeatureDrawer) }
                    }
                }
            }
            1 -> {
                // Only true starts a voice search pipeline; false leaves any running pipeline
                // untouched.
                if (value as Boolean) {
                    viewModel.mapController.setFollowing(false)
                    // Cancelling the previous job before storing the new one keeps one pipeline
                    // behind speechJob; without it, repeated triggers would leave older
                    // collections running in viewModelScope with no reference left to stop them.
                    viewModel.speechJob?.cancel()

                    // A speech value equal to the one just before it is dropped, so repeats do not
                    // re-run the later steps; the job lasts until it is cancelled here or
                    // viewModelScope ends.
                    viewModel.speechJob = viewModel.speechSource.asFlow()
                        .distinctUntilChanged { old, new -> old == new }
                        .intoRecommendedMapLocations(viewModel)
                        .mapToLocationList(viewModel)
                        .launchIn(viewModel.viewModelScope)
                }
            }
            2 -> {
                val recommendedLocation = value as Pin
                // Any Pin opens the feature drawer, whatever its current state.
                viewModel.setState { copy(showFeatureDrawer = true) }
            }
            3 -> {
                val its = value as List<*>
                // The emitted list replaces the state's chips as a whole, an empty list included.
                viewModel.setState { copy(chips = its) }
            }
            4 -> {
                val searchTitle = value as SearchTitle?
                val resources = viewModel.resources
                // A null title sets the state title to null; any other title becomes a string
                // through the branches below.
                val newTitle = searchTitle?.let {
                    when (searchTitle) {
                        is TitleText -> searchTitle.text
                        is TitleResource -> resources.getString(
                            when (searchTitle.type) {
                                HOME -> 2131887397
                                RESUME_TO_WORK_ROUTE, TO_HOME -> 2131887398
                                ADD_WORK, HOME_WORK -> 2131887400
                                HOME_WORK_MOVE -> 2131887401
                                ADD_FAVORITE -> 2131887399
                                ALL_FAVORITES -> 2131887317
                            }
                        )
                        // TitleNone and TitleUnknown resolve to fixed strings; a TitleNamed shows
                        // what joinNames returns, or its own fallback when that is null.
                        TitleNone -> resources.getString(2131887483)
                        is TitleNamed -> joinNames(searchTitle.name, resources)
                            ?: searchTitle.fallback
                        is TitleUnknown -> resources.getString(2131887396)
                    }
                }
                viewModel.setState { copy(title = newTitle) }
            }
            5 -> {
                val selectedMapFeature = value as MapFeature
                // The feature's string form goes to update on every emission, even when the
                // feature has not changed.
                viewModel.update { selectedMapFeature.toString() }

                // setState runs only on a real change, so re-emitting the current feature writes
                // no new state.
                if (selectedMapFeature != viewModel.getState().selectedMapFeature) {
                    viewModel.setState { copy(selectedMapFeature = selectedMapFeature) }
                }
            }
            else -> {
                val searchedLocation = value as SearchedPlace
                // The drawer is opened before the search service is told about the Search feature.
                viewModel.setState { copy(showFeatureDrawer = true) }
                viewModel.searchService.onSearchedPlace(MapFeature.Search)
            }
        }
    }
}
