package app.parking3

import app.mapplaces.flow.ParkingMapCollector
import app.places.PlaceSearchFactory
import app.places2.PlaceCategory

class SelectModeJob(
    private val viewModel: PaymentViewModel,
    private val source: PlaceSearchFactory
): suspend (PlaceCategory) -> Unit {
    /**
     * selectedCategory is set before searching, so it already holds the new category while results arrive.
     */
    override suspend operator fun invoke(value: PlaceCategory) {
        viewModel.selectedCategory = value
        // Suspends until the search flow completes; under collectLatest a new category cancels it.
        source.searchPlaces(value)
            .collect(ParkingMapCollector(viewModel, 10))
    }
}
