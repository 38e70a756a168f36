/*
 * Puts the view model into loading with the partner id as search value, pauses 300 ms, then loads
 * that partner's details.
 */
package app.booking2

import kotlinx.coroutines.delay

internal class ClearServiceStateAction(
    private val viewModel: ServiceBookingViewModel,
    private val servicePartnerId: String,
) {
    suspend operator fun invoke() {
        viewModel.setState(viewModel.state.copy(
            isLoading = true,
            searchValue = servicePartnerId,
        ))
        delay(300)
        // An empty id calls collectPending instead of loading details.
        if (servicePartnerId.isEmpty()) {
            viewModel.collectPending()
        } else {
            viewModel.loadServiceDetails(servicePartnerId)
        }
    }
}
