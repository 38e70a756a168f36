package app.loyalty.ui

import app.checkout.Params as ConsentEvent
import app.checkout.ConsentStateFlow
import app.mapplaces.flow.ParkingMapCollector

internal class ConsentLoadCollector(private val viewModel: ConsentViewModel) {
    // Sends the consent choice for the selected product and forwards the results to the view model.
    suspend fun collect() {
        // Both values are read when collect starts, so a choice changed afterwards is not part of
        // this request.
        val hasConsent = viewModel .state.hasConsent
        // Throws if the product failed to load in init, because the lateinit property is then
        // never assigned.
        val product = viewModel.selectedLoyaltyProduct

        val consentStateFlow =
            ConsentStateFlow(viewModel.consentRepository, ConsentEvent(hasConsent, product.code))
        consentStateFlow
            .collect(
                ParkingMapCollector(viewModel, 19)
            )
    }
}
