package app.places3

import app.places2.PlacePrediction
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/*
 * What the place search screen (app.screens2's placeSearchRoute) calls on ChipsViewModel: the query typed (kept in
 * the state and handed to the debounced search, SearchDebounceLoader, through the query flow errorFlow), a
 * prediction picked (HandleActionLambda), the device's or the car's position picked (currentPlaceCoroutine,
 * favouritePlaceCoroutine), a point picked on the map (chipStateCoroutine), the error closed.
 */

/** The query typed: shown in the field and searched (debounced). */
fun ChipsViewModel.onSearch(query: String) {
    setState(state.copy(searchQuery = query))
    errorFlow.value = query
}

/** Clears the query. */
fun ChipsViewModel.onSearchClear() = onSearch("")

/** A prediction picked: made the favourite being added, the route's start or a waypoint. */
fun ChipsViewModel.onPredictionSelected(prediction: PlacePrediction) {
    viewModelScope.launch { HandleActionLambda(this@onPredictionSelected, prediction).invoke(this) }
}

/** The device's position picked. */
fun ChipsViewModel.onSelectMyLocation() {
    viewModelScope.launch { currentPlaceCoroutine() }
}

/** The car's position picked. */
fun ChipsViewModel.onSelectMyCarLocation() {
    viewModelScope.launch { favouritePlaceCoroutine() }
}

/** A point to be picked on the map. */
fun ChipsViewModel.onSelectOnMap() {
    viewModelScope.launch { chipStateCoroutine() }
}

/** Closes the shown error. */
fun ChipsViewModel.onCloseError() = setState(state.copy(error = null))
