package app.map.search

import app.poi2.PlaceSelector
import kotlinx.coroutines.CoroutineScope
import maps.MapFeature
import kotlin.coroutines.Continuation

/**
 * The map screen's "clear search" (launched by the search bar's clear button): the searched
 * place is unselected (the place selector behind the trip flow goes back to its empty state),
 * the title and the drawer close and no map feature stays selected. [continuation] is the
 * launcher's, unused (the block is started by `launch`).
 */
class ClearSearchCoroutine(
    private val viewModel: MapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.tripFlow.source as PlaceSelector).execute()
        viewModel.setState { copy(title = null, showFeatureDrawer = false) }
        viewModel.searchService.select(MapFeature.None)
    }
}
