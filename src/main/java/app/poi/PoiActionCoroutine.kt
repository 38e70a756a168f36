package app.poi

import app.flow3.UiEvent
import app.places2.VenueBasics
import app.places2.VenueDetails
import kotlinx.coroutines.CoroutineScope

class PoiActionCoroutine(
    val viewModel: PoiDetailViewModel,
    val scope: CoroutineScope,
) : suspend (Triple<VenueBasics?, UiEvent, UiEvent>) -> Unit {

    override suspend fun invoke(triple: Triple<VenueBasics?, UiEvent, UiEvent>) {
        // The two UiEvent elements are passed on in the same order they arrive.
        val (venueBasics, u62, u63) = triple
        // The first element always holds the full details of a place here
        val venueDetails = venueBasics as VenueDetails
        PoiDetailViewModel.updateState(viewModel, scope, venueDetails, u62, u63)
    }
}
