/*
 * Decides what a place request for a category leads to: a charger warning dialog, the error
 * dialog, or picking the category as a point of interest. The charger branch compares the places
 * against a count taken from the looked-up dealer.
 */
package app.places3

import app.R

import app.places2.PlaceCategory
import app.screens2.CapabilityHelper
import app.screens2.countAtLeast
import app.screens2.hasAtLeastThree
import warning.WarningData

class LoadPlacesContinuation(
    private val viewModel: PlaceDetailViewModel,
    private val category: PlaceCategory,
    private val places: List<Any?>
) {
    suspend fun loadPlaces() {
        val dealer = viewModel.dealerLookup.findDealer()
        val capabilityCount = CapabilityHelper.countOf(dealer)
        // Chargers is not in the list below, so when this count test fails it falls through to
        // pickPoi.
        if (category == PlaceCategory.Chargers && countAtLeast(places, capabilityCount)) {
            val strings = viewModel.stringResources
            val title = strings.getString(R.string.pois_screen_warning_charger_dialog_title)
            val message =
                strings.getText(R.string.pois_screen_warning_charger_dialog_description)

            val warningData = WarningData(
                12,
                title,
                message,
                null
            )
            viewModel.dialogController.show(warningData)
        } else if (listOf(
                PlaceCategory.Restaurants,
                PlaceCategory.GasStations,
                PlaceCategory.Hotels,
                PlaceCategory.ServicePartners,
                PlaceCategory.FreeParking,
                PlaceCategory.PaidParking
            ).contains(
                category
            ) &&
            hasAtLeastThree(places)
        ) {
            // Only the six listed categories reach here, and only when hasAtLeastThree passes.
            viewModel.showErrorDialog()
        } else {
            viewModel.routeSource.pickPoi(category)
        }
    }
}
