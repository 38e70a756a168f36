package map.poi

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.places2.VenueBasics
import app.places2.VenueDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class SelectedPoiRefresher(
    private val poiHandler: PoiSelectionUseCase,
    private val selectionStore: StateHolder,
) : SuspendHandler<Any?, Any?> {
    override suspend fun handle(input: Any?): Any? {
        // Only Unit input is accepted; anything else throws ClassCastException.
        input as Unit
        return refreshSelectedPoi()
    }

    suspend fun refreshSelectedPoi(): Any {
        val selectedPoi = selectionStore.stateFlow.first()
        // Anything other than a SuccessResult, or a null value, counts as no selection.
        val venueBasics = (selectedPoi as? SuccessResult<*>)?.value as VenueBasics?
        return if (venueBasics == null) {
            // Returns a one-shot error flow instead of throwing, so callers always get a flow
            // back.
            flowOf(ErrorResult(NO_SELECTED_POI_ERROR))
        } else {
            // Forces a refresh even when this poi is already selected; the cast throws if the
            // selection is only VenueBasics.
            poiHandler.updateSelectedPoi(PoiRefreshParams(venueBasics as VenueDetails, true))
            selectionStore.stateFlow
        }
    }

    private companion object {
        val NO_SELECTED_POI_ERROR = NoSuchElementException(
            "Trying to refresh selected poi, when no poi is selected!",
        )
    }
}
