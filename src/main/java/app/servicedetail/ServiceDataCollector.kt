/*
 * Writes the outcome of each service refresh event into the owning ServiceDetailViewModel. A
 * success stores the ServiceData in errorState, copies active bookings and booking history into
 * services and categories, then stamps the validity tracker. An error sets errorState to null and
 * clears the tracker, and any other event is ignored.
 */
package app.servicedetail

import app.booking.model.ServiceData
import app.cache2.ValidityTracker
import kotlinx.coroutines.flow.FlowCollector
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import teldatro.ServiceDetailViewModel

internal class ServiceDataCollector(
    private val owner: ServiceRefreshFactory,
) : FlowCollector<UiEvent<*>> {

    override suspend fun emit(value: UiEvent<*>) {
        when (value) {
            is SuccessResult -> {
                val viewModel = owner.owner as ServiceDetailViewModel
                val data = value.value as ServiceData
                viewModel.errorState.value = data
                val customerService = data.customerService
                // When customerService is null, services and categories keep their previous
                // values, while errorState and the stamp still update.
                if (customerService != null) {
                    viewModel.services = customerService.activeBookings
                    viewModel.categories = customerService.bookingHistory
                }
                (viewModel.secondaryCallback as ValidityTracker).stamp()
            }

            is ErrorResult -> {
                val viewModel = owner.owner as ServiceDetailViewModel
                viewModel.errorState.value = null
                (viewModel.secondaryCallback as ValidityTracker).clear()
            }

            else -> {}
        }
    }
}
