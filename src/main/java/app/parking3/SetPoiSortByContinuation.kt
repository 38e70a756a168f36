/*
 * Writes the given sort option for the view model's selected category into the shared filter map
 * held by a state flow, retrying whenever another update got in first.
 */
package app.parking3

import app.places2.PlaceCategory
import app.places2.PoiFilter
import app.poi2.PoiFilterDefaults

/**
 * Stores the selected sort option for the current POI category
 * @param sortBy sort option to store
 */
class SetPoiSortByContinuation(
    private val viewModel: PaymentViewModel,
    private val sortBy: PoiFilter
) {

    public suspend operator fun invoke() {
        val repository = this.viewModel.repository
        val poiCategory = this.viewModel.selectedCategory
        // Each pass copies the latest map and replaces only the selected category's entry, so {A:
        // x} with B selected becomes {A: x, B: sortBy}. If compareAndSet finds the value changed
        // since it was read, the loop reads again, which keeps other writers' edits.
        do {
            val stateFlow = (repository.source as PoiFilterDefaults).filterFlow
            val currentState =
                stateFlow.value as Map<PlaceCategory, PoiFilter>
            val mutableCurrentState = currentState.toMutableMap()
            mutableCurrentState[poiCategory] = sortBy
        } while (!stateFlow.compareAndSet(currentState, mutableCurrentState))
    }
}
