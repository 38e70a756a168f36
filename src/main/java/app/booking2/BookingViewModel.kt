/*
 * Drives a service-partner detail screen. Its state starts as loading, with an empty service id
 * and name, no partner, all dialogs hidden and both buttons disabled. Construction launches the
 * screen's coroutines, then keeps the e-mail check mirrored into state. The two booking paths
 * share one guard: they collect a result flow only when the user's alpha-3 code is present and
 * equals the partner's country code. Otherwise they record a state update and hand off to
 * bookingService. Link results end in handleEvent, which stores an error or opens the returned
 * URL.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.booking.BookServiceNavigation
import app.booking.BookingFlowFactory
import app.booking.BookingStateMapper
import app.booking.CountryMatchCheck
import app.booking.MapRouteDetailAction
import app.booking.MapSearchDetailAction
import app.booking.PendingFlagClearer
import app.booking.RegionResources
import app.booking.SearchServiceRequest
import app.booking.ServiceDetailLoadAction
import app.booking.ServiceOrderFlow
import app.booking.model.ServiceDetail
import app.collect.Flow2
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.market.texts.BookingType
import app.market.texts.MarketSpecificTexts
import app.net.request.UrlRequestInvoker
import app.places.SignOutAction
import app.polling.AndroidResources
import app.servicedetail.SelectedCategoryProducer as RequirementRepository
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.SlotRepository
import app.servicedetail.VehicleRequestService
import app.demo.VehicleRefreshAction
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.ui9.StateUpdater
import app.userprofile.ObserveValidityAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import shake.EmailValidator
import app.resources.StringResource
import app.deeplink2.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl

// ViewModel for the appointment booking/selection screen. Handles country-based booking flows.
class BookingViewModel(
    val navigator: ListenerInvoker,
    val configRepository: SearchServiceRequest,
    val bookingService: BookServiceNavigation,
    val sessionRepository: StringUpdateHandler,
    val sessionCoordinator: LookupHandler,
    val urlOpener: UrlRequestInvoker,
    val serviceRepository: VehicleRequestService,
    val partnerRepository: ServiceSaveFlow,
    val slotRepository: SlotRepository,
    val analytics: SignOutAction,
    val appointmentRepository: CountryMatchCheck,
    val phoneRepository: RegionResources,
    val appointmentSource: BookingFlowFactory,
    val resourceProvider: ObserveValidityAction,
    val savedState: ServiceDetailLoadAction,
    val locationRepository: MapRouteDetailAction,
    val vehicleRepository: MapSearchDetailAction,
    val countryRepository: PendingFlagClearer,
    @JvmField val stringProvider: StringResource,
    @JvmField val requirementRepository: RequirementRepository,
    val submitter: VehicleRefreshAction,
    val validator: BookingStateMapper
) : BaseViewModel<ServiceDetailState>(ServiceDetailState(
    error = null, isFatalError = false, isLoading = true, servicePartnerId = null, serviceId = "", serviceName = "",
    servicePartnerCountryCode = null, address = null, openingHours = emptyList(), phone = null, website = null, email = null,
    isSelectServiceDialogVisible = false, marketSpecificState = null, userCountryCode = null, userCountryCodeAlpha3 = null,
    shouldGoBackOnServiceSelection = false, isRequestBookingButtonEnabled = false, isRemovePartnerButtonEnabled = false,
)) {

    var dialogState: ServiceDetail? = null

    /** The signed-in user's data (its flow), as the service error collector observes it. */
    val userRepository: ObserveValidityAction get() = resourceProvider

    /** Whether the partner's e-mail address in the state is a valid address (shake.EmailValidator), on each change. */
    val isEmailValid: Flow<Boolean>
        get() = readState.map { EmailValidator().isValid(it.email.orEmpty()) }.distinctUntilChanged()

    // runAction is called before the e-mail collector is launched, and that collector runs until
    // viewModelScope is cancelled.
    init {
        // The cast gives runAction the suspend receiver form it takes. Any other type fails here,
        // at construction.
        runAction(LaunchScreenCoroutines(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch {
            // Because isEmailValid drops repeats, the update runs only when validity flips. A
            // change from one valid address to another emits nothing, while a change to an invalid
            // one emits false.
            isEmailValid.collect { isVerified ->
                RegionEvents.update(this@BookingViewModel) {
                    it.copy(isActive = isVerified)
                }
            }
        }
    }

    // Checks the country match, then streams the order flow's results to EventCollector kind 3. It
    // suspends until that flow completes or the caller is cancelled.
    suspend fun resolveSubmission() {
        val current = state
        val alpha3Code = current.userCountryCodeAlpha3
        // A missing alpha-3 code counts as a mismatch. For example, a user code CZE with partner
        // code CZE passes, while CZE with DEU, or a null user code, goes to bookingService.
        if (alpha3Code == null || current.servicePartnerCountryCode != alpha3Code) {
            StateUpdater.update(this, ServiceLinkFactory(this, 6))
            bookingService.invoke()
            // Returning here keeps a mismatched user away from the order flow.
            return
        }
        StateUpdater.update(this, ServiceLinkFactory(this, 5))
        Flow2<Result<*>>(ServiceOrderFlow(validator)::invoke, 3).collect(EventCollector(this, 3))
    }

    // Uses the same guard as resolveSubmission with its own ServiceLinkFactory kinds. On a match
    // it collects the appointment booking flow into EventCollector kind 4.
    suspend fun loadAppointmentOptions() {
        val current = state
        val alpha3Code = current.userCountryCodeAlpha3
        if (alpha3Code == null || current.servicePartnerCountryCode != alpha3Code) {
            StateUpdater.update(this, ServiceLinkFactory(this, 2))
            bookingService.invoke()
            return
        }
        StateUpdater.update(this, ServiceLinkFactory(this, 1))
        val type = BookingType.Appointment
        appointmentSource.createFlow(type).collect(EventCollector(this, 4))
    }

    // A null texts clears marketSpecificState; otherwise the title and body resource ids are
    // resolved to strings. Only marketSpecificState changes, on the snapshot read first.
    fun setErrorMessage(texts: MarketSpecificTexts?) {
        val current = state
        val marketState = texts?.let {
            // stringProvider must be an AndroidResources at run time; any other implementation
            // throws ClassCastException here.
            val androidResources = stringProvider as AndroidResources
            MarketSpecificState(
                title = androidResources.getString(it.titleResId),
                text = androidResources.getString(it.bodyResId)
            )
        }
        setState(current.copy(marketSpecificState = marketState))
    }

    /** Sets the market-specific texts for the user's country (FetchUserCountryCodeAction). */
    suspend fun fetchUserCountryCode() = FetchUserCountryCodeAction(this)()

    /** EventCollector's kinds 4 and 5: the booking link's result, handled by [handleEvent]. */
    fun onEncodedUrlResult(result: Result<*>) = handleEvent(result)

    // Handles only the two Result forms. An ErrorResult becomes the state's error through
    // toErrorState. A SuccessResult must carry the URL as a String, which is parsed and opened
    // through the DeeplinkHandler.
    fun handleEvent(result: Result<*>) {
        if (result is ErrorResult) {
            val current = state
            val errorState = result.toErrorState(stringProvider)
            setState(current.copy(error = errorState))
        } else if (result is SuccessResult<*>) {
            // A non-String value throws ClassCastException, and toHttpUrl throws
            // IllegalArgumentException for text that is not a valid http or https URL.
            val url = result.value as String
            (urlOpener.owner as DeeplinkHandler).openUrl(url.toHttpUrl().toUrl(), true, true, false, false)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    // Each static entry only forwards to the instance method of the same name.
    companion object {
        /** The options load under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun loadAppointmentOptions(viewModel: BookingViewModel) = viewModel.loadAppointmentOptions()

        /** The submission resolve under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun resolveSubmission(viewModel: BookingViewModel) = viewModel.resolveSubmission()
    }
}
