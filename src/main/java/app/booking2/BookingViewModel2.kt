package app.booking2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.booking.model.ServiceBooking
import app.collect.DealerInteractor
import app.interactor.ServiceBookingInteractor
import app.interactor.SessionInteractor
import app.interactor.VehicleInteractor
import app.resources.StringResource
import app.screens2.withMinimumLoading
import app.servicedetail.ServiceRefreshFlow
import app.state5.BaseViewModel
import kotlinx.coroutines.launch

internal class BookingViewModel2(
    private val dealerRepository: DealerInteractor,
    internal val vehicleRepository: VehicleInteractor,
    private val bookingRepository: ServiceBookingInteractor,
    @JvmField val sessionRepository: SessionInteractor,
    internal val serviceRefreshFlow: ServiceRefreshFlow,
    internal val stringResource: StringResource,
) : BaseViewModel<PickupDetailsState>(
    initialState = PickupDetailsState(
        error = null,
        pickupDateTime = null,
        altPickupDateTime = null,
        courtesyCar = true,
        additionalInfo = "",
        serviceOperations = emptyList(),
        isLoading = false,
        vehicleMileage = null,
        closedDays = emptyList(),
    )
) {
    /** The strings the service items are labelled with (LoadItemsEffect reads them by this name). */
    @JvmField
    val preferences: StringResource = stringResource

    /**
     * The item load runs on viewModelScope directly, while action observation goes through
     * launchAction.
     */
    init {
        viewModelScope.launch { getBookingItems() }

        launchAction { observeBookingActions() }
    }

    /**
     * withMinimumLoading wraps the request flow before the collector sees it; the collector
     * receives this view model and the number 1.
     */
    internal suspend fun submitBooking(booking: ServiceBooking) {
        bookingRepository.bookAppointment(booking)
            .withMinimumLoading()
            .collect(BookingFlowCollector2(this@BookingViewModel2, 1))
    }

    /**
     * Back from the booking form: the first dependency is the back navigator (di4 definition 5
     * passes the ListenerInvoker), which pops the back stack.
     */
    internal fun onGoBack() {
        FlowHelper.trigger(dealerRepository)
    }

    companion object {
        /** The booking submit under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun submitBooking(viewModel: BookingViewModel2, booking: ServiceBooking) = viewModel.submitBooking(booking)
    }
}
