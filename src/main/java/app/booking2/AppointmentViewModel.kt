package app.booking2

import app.R
import androidx.lifecycle.viewModelScope
import app.account2.UserNameFetcher
import app.action3.ListenerInvoker
import app.action3.invokeAction
import app.booking.model.MaintenanceReport
import app.booking.model.ServiceData
import app.bridge.createUnsafeLazy
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.net.request.UrlRequestInvoker
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceRefreshFlow
import app.servicedetail.ServiceStatusSource
import app.servicedetail.UserProfileSource
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.userprofile.ObserveValidityAction
import app.demo.VehicleRefreshAction
import app.battery.ResourceKey
import app.market.texts.BookingType
import app.license.SubscriptionLicenseState
import app.booking.SearchServiceNavigation
import app.booking.BookServiceNavigation
import app.booking.ServiceDetailSelectAction
import app.booking.ServiceDueCheck
import app.booking.ServiceDialogShownAction
import app.booking.BookingFlowFactory
import app.booking.ClearSessionAction
import app.booking.BookingHistoryNavigation
import app.booking.ServiceBookingDetailAction
import app.booking.BookingStateMapper
import app.screens2.formatDistance
import app.ui10.toErrorState
import app.ui10.formatAddress
import app.ui10.hasCapability
import app.ui10.getCapabilityStatus
import app.theme.ResourceUtils
import app.presentation.SubscriptionLabels
import app.common.Logging
import app.action3.FlowHelper
import app.vehicle.delivery.CapabilityId
import app.ui9.toUiModels
import app.ui9.logDebug
import app.resources.StringResource
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppointmentViewModel(
    private val resourceProvider: ListenerInvoker,
    val dateFormatter: ResourceKey,
    @JvmField val stringResolver: StringResource,
    val navigator: ServiceRefreshFactory,
    val clinicRepository: SearchServiceNavigation,
    val doctorRepository: BookServiceNavigation,
    private val patientRepository: ServiceDetailSelectAction,
    private val slotRepository: ServiceDueCheck,
    val bookingRepository: ServiceDialogShownAction,
    val eventBus: ServiceRefreshFlow,
    val analyticsTracker: ObserveValidityAction,
    private val appointmentService: BookingFlowFactory,
    val settingsStore: UrlRequestInvoker,
    private val locationProvider: UserNameFetcher,
    private val dispatcherProvider: GetUnitPreference,
    val sessionStore: ClearSessionAction,
    private val stateFlow: ServiceStatusSource,
    private val uiState: UserProfileSource,
    private val validator: BookingHistoryNavigation,
    private val paymentRepository: ServiceBookingDetailAction,
    private val notificationManager: VehicleRefreshAction,
    private val reminderScheduler: BookingStateMapper
) : BaseViewModel<AppointmentViewState>(
    AppointmentViewState(
        true, false, false, ViewMode.NotDisplayed, SubscriptionLicenseState.Active, false, null, "", "", false, null,
        false, null, null, false, false, AppointmentSelectionType.SubscriptionRequired, null, null, null, false,
        SubscriptionsSheetState("", "", {}), false
    )
) {

    // Placeholder text used when no due information is available
    val titleLazy = createUnsafeLazy { stringResolver.getString(R.string.value_not_available) }

    init {
        // Two independent collectors feed the same handleEvent, so their events interleave in
        // arrival order and each one replaces fields in the shared state.
        runAction { loadAppointments() }
        runAction { observeAppointments() }
    }

    // Joins the inspection parts with "/", days first, then distance; for example, 12 days overdue
    // with a distance set gives the overdue text, "/", then the distance text.
    suspend fun buildTitle(report: MaintenanceReport): String {
        val parts = buildList {
            val daysDue = report.inspectionDueInDays
            if (daysDue != null) {
                val days = daysDue.toInt()
                // Zero counts as due, not overdue; a negative count is shown as its magnitude, so
                // -3 becomes the overdue plural for 3.
                if (days >= 0) {
                    add(stringResolver.getQuantityString(R.plurals.due_in_days, days, days))
                } else {
                    add(stringResolver.getQuantityString(R.plurals.days_overdue, abs(days), abs(days)))
                }
            }

            val distanceDue = report.inspectionDueDistance
            if (distanceDue != null) {
                // The unit is fetched for each call, so a changed preference takes effect on the
                // next event.
                val unit = dispatcherProvider.getUnitOrDefault()
                val formatted = stringResolver.getString(
                    R.string.due_distance,
                    distanceDue.meters.formatDistance(unit)
                )
                add(formatted)
            }
        }

        // With neither days nor distance present, the shared placeholder is shown instead of an
        // empty title.
        return if (parts.isEmpty()) {
            titleLazy.value
        } else {
            parts.joinToString("/")
        }
    }

    // Mileage is formatted in the user's unit; a missing mileage falls back to the placeholder.
    suspend fun buildSubtitle(report: MaintenanceReport): String {
        val mileage = report.mileage
        return if (mileage != null) {
            mileage.meters.formatDistance(dispatcherProvider.getUnitOrDefault())
        } else {
            titleLazy.value
        }
    }

    // Same layout as buildTitle but for the oil service fields; it returns null rather than the
    // placeholder when both are absent, so the state field can be left empty.
    suspend fun buildLocation(report: MaintenanceReport): String? {
        val parts = buildList {
            val daysDue = report.oilServiceDueInDays
            if (daysDue != null) {
                val days = daysDue.toInt()
                if (days >= 0) {
                    add(stringResolver.getQuantityString(R.plurals.due_in_days, days, days))
                } else {
                    add(stringResolver.getQuantityString(R.plurals.days_overdue, abs(days), abs(days)))
                }
            }

            val distanceDue = report.oilServiceDueDistance
            if (distanceDue != null) {
                val unit = dispatcherProvider.getUnitOrDefault()
                val formatted = stringResolver.getString(
                    R.string.due_distance,
                    distanceDue.meters.formatDistance(unit)
                )
                add(formatted)
            }
        }

        return if (parts.isEmpty()) null else parts.joinToString("/")
    }

    suspend fun observeAppointments() {
        // With booking unavailable, no flow is collected and the action is invoked instead;
        // loadAppointments does the same check, so the action can be invoked twice.
        if (!currentState().isBookingAvailable()) {
            logDebug { "Appointment observation skipped" }
            invokeAction(doctorRepository)
        } else {
            logDebug { "Observing appointments" }
            eventBus.observeServiceData().collect { handleEvent(it as UiEvent<*>) }
        }
    }

    suspend fun loadAppointments() {
        if (!currentState().isBookingAvailable()) {
            logDebug { "Booking state loading skipped" }
            invokeAction(doctorRepository)
        } else {
            logDebug { "Loading booking state" }
            reminderScheduler.observe().collect { handleEvent(it) }
        }
    }

    private fun handleEvent(event: UiEvent<*>) {
        when (event) {
            is Loading -> {
                // Loading hides content but leaves any earlier error flags as they were; only the
                // error branch clears loading.
                setState(currentState().copy(isLoading = true))
            }

            is SuccessResult<*> -> {
                // The cast assumes both collected flows deliver ServiceData on success; any other
                // payload type throws ClassCastException here.
                val report = event.value as ServiceData
                val maintenance = report.maintenanceReport
                // Formatting suspends (the unit preference lookup), so it runs in a new coroutine;
                // the state it copies is read once the texts are built, so fields written
                // meanwhile are kept.
                viewModelScope.launch {
                    if (maintenance != null) {
                        val inspection = buildTitle(maintenance)
                        val mileage = buildSubtitle(maintenance)
                        val oilService = buildLocation(maintenance)
                        setState(
                            currentState().copy(
                                inspection = inspection,
                                mileage = mileage,
                                oilService = oilService
                            )
                        )
                    }
                    // The partner (editable unless in demo mode) and the car's bookings, as the left-out
                    // AppointmentStateCoroutine builds them from the same ServiceData: written after the titles.
                    val demo = notificationManager.handle(Unit) as Boolean
                    val service = report.servicePartner?.let { ServiceState(it, it.name, it.address?.formatAddress(false), !demo) }
                    val bookings = report.customerService?.let {
                        ServiceBookingState(it.activeBookings.toUiModels(stringResolver, dateFormatter), it.bookingHistory.toUiModels(stringResolver, dateFormatter))
                    }
                    // A booking can be asked for once the car has a service partner (the bar's button).
                    setState(currentState().copy(isLoading = false, dataUnavailable = false, service = service, booking = bookings, isServiceSectionVisible = true,
                        isRequestBookingButtonEnabled = service != null))
                    // No partner yet on a car that offers one: the select-partner sheet, at most once a week (the
                    // left-out AppointmentStateCoroutine's check; its buttons count it as shown).
                    if (service == null && slotRepository.isServiceOverdue() && locationProvider.fetchName().hasCapability(CapabilityId.ServicePartner)) {
                        setState(currentState().copy(showBottomSheet = true, bottomSheetContent = AppointmentSelectionType.SelectPartner))
                    }
                    // The licence of the car's dealer appointments (the left-out AppointmentStateCoroutine's capability status):
                    // without one the status card shows its badge, whose tap opens the subscriptions sheet. With the
                    // shop's subscriptions the sheet's button opens them, else it only closes the sheet.
                    val capabilities = locationProvider.fetchName()
                    val licence = ResourceUtils.getCapabilityStatus(capabilities, CapabilityId.DealerAppointment)
                    val unsupported = !capabilities.hasCapability(CapabilityId.Subscriptions)
                    val description = SubscriptionLabels.getLabelResId(licence, unsupported)?.let { stringResolver.getString(it) } ?: ""
                    val sheet = if (unsupported) SubscriptionsSheetState(description, stringResolver.getString(R.string.button_understood), ::onBottomSheetDismiss)
                        else SubscriptionsSheetState(description, stringResolver.getString(R.string.subscription_manage), ::onOpenSubscriptions)
                    // The pull's indicator cleared last, as the left-out coroutine does.
                    setState(currentState().copy(appointmentViewMode = capabilities.getCapabilityStatus(CapabilityId.DealerAppointment),
                        licenseState = licence, subscriptionsSheetState = sheet, isPullRefreshing = false))
                }
                report.servicePartner?.let { detail ->
                    report.logDebug { "Service partner $detail for $report" }
                }
            }

            is ErrorResult -> {
                // On failure the oil service text and partner are cleared, while the inspection
                // and mileage strings keep their last values.
                setState(
                    currentState().copy(
                        isLoading = false,
                        isPullRefreshing = false,
                        dataUnavailable = true,
                        error = event.toErrorState(stringResolver),
                        oilService = null,
                        service = null
                    )
                )
            }
        }
    }

    // Only sets the flag; isLoading itself is left unchanged.
    fun clearLoading() {
        setState(currentState().copy(isDialogLoading = false))
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        resourceProvider.invoke()
    }

    /** Looks for a service partner when none is selected yet. */
    fun onSelectServicePartner() {
        clinicRepository.invoke()
    }

    fun onBook() {
        doctorRepository.invoke()
    }

    fun onOpenServiceBookingHistory() {
        validator.invoke()
    }

    fun onOpenServiceBookingDetail(bookingId: String) {
        paymentRepository.invoke(bookingId)
    }

    // The service dashboard's handlers (ServiceDashboardScreens).

    private var refreshJob: Job? = null

    /**
     * Pull to refresh: loads the service state again (the load's results go to the state as the
     * first load's do); the refresh indicator shows until the first settled result.
     */
    fun onPullRefresh() {
        setState(currentState().copy(isPullRefreshing = true))
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            if (!currentState().isBookingAvailable()) {
                setState(currentState().copy(isPullRefreshing = false))
                return@launch
            }
            reminderScheduler.observe().collect {
                handleEvent(it)
                if (it !is Loading) setState(currentState().copy(isPullRefreshing = false))
            }
        }
    }

    /** Opens the selected service partner's detail. */
    fun onShowDetail() {
        currentState().service?.serviceDetail?.let { patientRepository.invoke(it) }
    }

    /** Changes the service partner: the partner search, as when none is selected. */
    fun onEdit() {
        clinicRepository.invoke()
    }

    /** The status card while a licence is missing: the subscriptions sheet. */
    fun onSubscriptionRequired() {
        setState(currentState().copy(bottomSheetContent = AppointmentSelectionType.SubscriptionRequired, showBottomSheet = true))
    }

    /** The subscriptions sheet's button: the settings' subscriptions open (the subscriptions link's click logged). */
    fun onOpenSubscriptions() {
        Logging.log(this, ServiceActionFactory(this, 1))
        FlowHelper.emit(sessionStore)
    }

    /** The sheet has started showing: the request is consumed. */
    fun onShowBottomSheet() {
        setState(currentState().copy(showBottomSheet = false))
    }

    /** The sheet has started hiding: the request is consumed. */
    fun onHideBottomSheet() {
        setState(currentState().copy(hideBottomSheet = false))
    }

    /** The select-partner dialog declined: it is hidden and counted as shown. */
    fun onSelectServiceDialogNegative() {
        setState(currentState().copy(hideBottomSheet = true))
        viewModelScope.launch { bookingRepository.markServiceDialogShown() }
    }

    /** The select-partner dialog accepted: it is hidden, counted as shown, and the partner search opens. */
    fun onSelectServiceDialogPositive() {
        setState(currentState().copy(hideBottomSheet = true))
        viewModelScope.launch { bookingRepository.markServiceDialogShown() }
        clinicRepository.invoke()
    }

    /** The error dialog was closed. */
    fun onErrorConsumed() {
        setState(currentState().copy(error = null))
    }

    /** The sheet was closed another way (swipe, tap outside): no show or hide is pending any more. */
    fun onBottomSheetDismiss() {
        setState(currentState().copy(showBottomSheet = false, hideBottomSheet = false))
    }

    companion object {
        /** The subtitle build under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun buildSubtitle(viewModel: AppointmentViewModel, report: MaintenanceReport): String =
            viewModel.buildSubtitle(report)

        /** The appointments load under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun loadAppointments(viewModel: AppointmentViewModel) = viewModel.loadAppointments()

        /** The appointments observation under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun observeAppointments(viewModel: AppointmentViewModel) = viewModel.observeAppointments()

        /** The title build under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun buildTitle(viewModel: AppointmentViewModel, report: MaintenanceReport): String =
            viewModel.buildTitle(report)

        /** The oil service line's build under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun buildLocation(viewModel: AppointmentViewModel, report: MaintenanceReport): String? =
            viewModel.buildLocation(report)
    }
}
