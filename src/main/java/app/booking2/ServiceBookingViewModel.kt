package app.booking2

import androidx.lifecycle.viewModelScope
import app.action.ReadBAction as ReadUpdatesAction
import app.action.StartUpdatesAction
import app.action.StopUpdatesAction
import app.action3.ListenerInvoker
import app.action3.UseCaseRunner
import app.booking.BookingLookup
import app.booking.BookingRequestAction
import app.booking.ServiceDetailSelectAction
import app.booking.model.PendingRequest
import app.booking.model.ServiceDetail
import app.poi.DispatchingCollector2
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.lookup.BookingLookupResult
import app.lookup.authId
import app.permission.PermissionChecker
import app.permission.PermissionChecker2
import app.permission.PermissionStore
import app.resources.StringResource as UiErrorMessageProvider
import app.servicedetail.Catalog
import app.servicedetail.PendingRequestProducer as GetPendingRequest
import app.servicedetail.ProfileGateway
import app.state5.BaseViewModel
import app.screens2.formatDistance
import app.ui10.toErrorState
import app.userprofile.ObserveValidityAction
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ServiceBookingViewModel(
    pendingProvider: GetPendingRequest,
    val listenerInvoker: ListenerInvoker,
    val bookingLookup: BookingLookup,
    val bookingRequestAction: BookingRequestAction,
    val startUpdatesAction: StartUpdatesAction,
    val stopUpdatesAction: StopUpdatesAction,
    val readUpdatesAction: ReadUpdatesAction,
    val permissionChecker: PermissionChecker,
    val permissionChecker2: PermissionChecker2,
    val serviceDetailSelectAction: ServiceDetailSelectAction,
    val permissionStore: PermissionStore,
    val observeValidityAction: ObserveValidityAction,
    val getUnitPreference: GetUnitPreference,
    val profileGateway: ProfileGateway,
    val catalog: Catalog,
    val uiErrorMessageProvider: UiErrorMessageProvider,
) : BaseViewModel<State>(State("", null, false, null, null, null, null, false, false)) {

    var job: Job? = null

    val pendingRequest: PendingRequest

    init {
        val raw = pendingProvider()
        // When the provider returns null, the request falls back to PendingRequest.Service, so
        // pendingRequest is never null after construction.
        pendingRequest = raw as PendingRequest? ?: PendingRequest.Service
        // The pending request is this search's: cleared for the next one (Catalog)
        catalog.invoke()
        // Both collectors start in init, so they run for the whole viewModelScope lifetime and
        // stop only when the scope is cancelled.
        viewModelScope.launch(block = BookingFlowCollector3(this))
        viewModelScope.launch(block = ViewStateCollector(this))
    }

    /**
     * The location updates that BookingFlowCollector3 collects (VehicleCollector kind 0): the read
     * side of the updates that startUpdatesAction and stopUpdatesAction switch on and off.
     */
    val regionRepository: ReadUpdatesAction get() = readUpdatesAction

    /**
     * The signed-in user's profile results that ViewStateCollector collects (VehicleCollector kind 1
     * hands each to handleUiEvent): the user-validity observation, whose user id links the booking
     * requests.
     */
    val dateFormatter: ObserveValidityAction get() = observeValidityAction

    /**
     * Searches the service partners for [servicePartnerId], the search value that
     * ClearServiceStateAction has just stored; results for an older search value are dropped.
     */
    suspend fun loadServiceDetails(servicePartnerId: String) = findBookingAndCollect(servicePartnerId)

    suspend fun findBookingAndCollect(userId: String) {
        val flow = bookingLookup.findBooking(userId)
        // This suspends until the lookup flow completes, and each emission is handed to the
        // dispatching collector along with the same userId.
        flow.collect(DispatchingCollector2(8, this, userId))
    }

    suspend fun mapServices(details: List<ServiceDetail>) {
        val cur = getState()
        val items = details.map { detail ->
            val codePart = detail.address?.city?.takeIf { it.isNotBlank() }
            val countryRaw = detail.countryCode?.takeIf { it.isNotBlank() }
            // Resolves the ISO3 country code to a localized country name.
            val countryName = countryRaw?.let { raw ->
                Locale.getAvailableLocales().firstOrNull {
                    // runCatching treats a locale that throws on isO3Country as a non-match, so
                    // one bad locale cannot abort the search.
                    kotlin.runCatching { it.isO3Country == raw }.getOrDefault(false)
                }?.displayCountry.orEmpty()
            }.orEmpty()
            val subtitle = when {
                // The two parts are joined only when both are present, for example "Lyon, France";
                // a missing country leaves just the city.
                !codePart.isNullOrEmpty() && countryName.isNotEmpty() -> "$codePart, $countryName"
                codePart != null -> codePart
                else -> countryName
            }
            val distanceText = detail.distanceKm?.let { km ->
                (km * 1000.0).formatDistance(getUnitPreference.getUnitOrDefault())
            }.orEmpty()

            ServiceItem(
                name = detail.name,
                distance = distanceText,
                location = subtitle,
                serviceDetail = detail,
                isLocationAvailable = subtitle.isNotEmpty()
            )
        }
        // Replacing the list always clears any earlier selection and ends loading, even when
        // details is empty.
        setState(cur.copy(services = items, selectedService = null, isLoading = false))
    }

    suspend fun handleUiEvent(auth: UiEvent<BookingLookupResult>) {
        if (auth is SuccessResult) {
            val message = auth.value.authId
            if (message != null) {
                setState(getState().copy(linkedAuthId = message, error = null))
                // Pending requests load automatically only after a linked auth id has been stored
                // and autoLoad is set.
                if (getState().autoLoad) collectPending()
            } else {
                // A success without an authId is still shown as an error, built from an
                // IllegalStateException.
                setState(getState().copy(error = ErrorResult(IllegalStateException("")).toErrorState(uiErrorMessageProvider)))
            }
        } else if (auth is ErrorResult) {
            setState(getState().copy(error = auth.toErrorState(uiErrorMessageProvider)))
        }
    }

    suspend fun collectPending() {
        if (getState().isEligible) {
            (UseCaseRunner.execute(bookingRequestAction) as kotlinx.coroutines.flow.Flow<Any?>).collect(VehicleCollector(this, 2))
        } else {
            // An ineligible state clears the list to null rather than to an empty list and stops
            // loading.
            setState(getState().copy(services = null, isLoading = false))
        }
    }

    /** The error texts' resources, under the name the location collector (VehicleCollector) reads them by. */
    @JvmField val stringResources: UiErrorMessageProvider = uiErrorMessageProvider

    /**
     * Reloads the service partners for the current search value once the location is known
     * (VehicleCollector kind 0 calls it while the state waits for a refresh: empty search, nothing
     * loaded yet); results arrive as [findBookingAndCollect] hands them on.
     */
    suspend fun refresh() = findBookingAndCollect(getState().searchValue)

    companion object {
        /** Java's static form of [handleUiEvent] (VehicleCollector kind 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun handleState(viewModel: ServiceBookingViewModel, event: UiEvent<*>?) =
            viewModel.handleUiEvent(event as UiEvent<BookingLookupResult>)

        /** Java's static form of [mapServices]: the loaded partners become the shown list. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun updateServices(viewModel: ServiceBookingViewModel, details: List<*>?) =
            viewModel.mapServices(details as List<ServiceDetail>)

        /** The partner search under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun loadBooking(viewModel: ServiceBookingViewModel, userId: String) = viewModel.findBookingAndCollect(userId)
    }
}
