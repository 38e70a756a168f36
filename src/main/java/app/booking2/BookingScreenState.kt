/*
 * Holds everything the booking screen renders as one immutable value. That covers the loading
 * flags, view mode, licence, error, the mileage and due texts with their warning flags, service
 * and booking data, bottom-sheet flags and the subscriptions sheet. Kotlin callers change it with
 * the generated copy, and Java callers use the static copy with a bitmask. The getters below the
 * constructor are derived on every read: a country check, the licences-view checks, an overdue
 * flag, and aliases under the service dashboard's names.
 */
package app.booking2

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Equality covers all 23 constructor properties, and subscriptionsSheetState holds a lambda. Two
 * states therefore compare equal only when they share the same buttonAction instance.
 */
data class BookingScreenState(
    val isLoading: Boolean,
    val isPullRefreshing: Boolean,
    val dataUnavailable: Boolean,
    val appointmentViewMode: ViewMode,
    val licenseState: SubscriptionLicenseState,
    val isDialogLoading: Boolean,
    val error: ErrorInfo?,
    val mileage: String,
    val inspection: String,
    val inspectionWarning: Boolean,
    val oilService: String?,
    val oilServiceWarning: Boolean,
    val service: ServiceState?,
    val proactiveService: ProactiveServiceState?,
    val showBottomSheet: Boolean,
    val hideBottomSheet: Boolean,
    val bottomSheetContent: AppointmentSelectionType,
    val userCountryCode: String?,
    val userCountryCodeAlpha3: String?,
    val booking: ServiceBookingState?,
    val isServiceSectionVisible: Boolean,
    val subscriptionsSheetState: SubscriptionsSheetState,
    val isRequestBookingButtonEnabled: Boolean,
) : Listener {
    /**
     * The mask's bits follow constructor order, from 1 for isLoading up to 2097152 for
     * subscriptionsSheetState. For example, mask 3 keeps isLoading and isPullRefreshing and takes
     * every other value from the arguments. A null passed for a non-null property whose bit is
     * clear fails its cast. There is no parameter for isRequestBookingButtonEnabled, so this
     * helper always keeps its current value.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: BookingScreenState, isLoading: Boolean, isPullRefreshing: Boolean, dataUnavailable: Boolean, appointmentViewMode: ViewMode?, licenseState: SubscriptionLicenseState?, isDialogLoading: Boolean, error: ErrorInfo?, mileage: String?, inspection: String?, inspectionWarning: Boolean, oilService: String?, oilServiceWarning: Boolean, service: ServiceState?, proactiveService: ProactiveServiceState?, showBottomSheet: Boolean, hideBottomSheet: Boolean, bottomSheetContent: AppointmentSelectionType?, userCountryCode: String?, userCountryCodeAlpha3: String?, booking: ServiceBookingState?, isServiceSectionVisible: Boolean, subscriptionsSheetState: SubscriptionsSheetState?, mask: Int): BookingScreenState = state.copy(
            isLoading = if ((mask and 1) != 0) state.isLoading else isLoading,
            isPullRefreshing = if ((mask and 2) != 0) state.isPullRefreshing else isPullRefreshing,
            dataUnavailable = if ((mask and 4) != 0) state.dataUnavailable else dataUnavailable,
            appointmentViewMode = if ((mask and 8) != 0) state.appointmentViewMode else appointmentViewMode as ViewMode,
            licenseState = if ((mask and 16) != 0) state.licenseState else licenseState as SubscriptionLicenseState,
            isDialogLoading = if ((mask and 32) != 0) state.isDialogLoading else isDialogLoading,
            error = if ((mask and 64) != 0) state.error else error,
            mileage = if ((mask and 128) != 0) state.mileage else mileage as String,
            inspection = if ((mask and 256) != 0) state.inspection else inspection as String,
            inspectionWarning = if ((mask and 512) != 0) state.inspectionWarning else inspectionWarning,
            oilService = if ((mask and 1024) != 0) state.oilService else oilService,
            oilServiceWarning = if ((mask and 2048) != 0) state.oilServiceWarning else oilServiceWarning,
            service = if ((mask and 4096) != 0) state.service else service,
            proactiveService = if ((mask and 8192) != 0) state.proactiveService else proactiveService,
            showBottomSheet = if ((mask and 16384) != 0) state.showBottomSheet else showBottomSheet,
            hideBottomSheet = if ((mask and 32768) != 0) state.hideBottomSheet else hideBottomSheet,
            bottomSheetContent = if ((mask and 65536) != 0) state.bottomSheetContent else bottomSheetContent as AppointmentSelectionType,
            userCountryCode = if ((mask and 131072) != 0) state.userCountryCode else userCountryCode,
            userCountryCodeAlpha3 = if ((mask and 262144) != 0) state.userCountryCodeAlpha3 else userCountryCodeAlpha3,
            booking = if ((mask and 524288) != 0) state.booking else booking,
            isServiceSectionVisible = if ((mask and 1048576) != 0) state.isServiceSectionVisible else isServiceSectionVisible,
            subscriptionsSheetState = if ((mask and 2097152) != 0) state.subscriptionsSheetState else subscriptionsSheetState as SubscriptionsSheetState,
        )
    }


    /**
     * Returns false when the alpha-3 user code or the service detail's country code is null.
     * Otherwise it is an exact, case-sensitive string comparison, so "abc" against "ABC" gives
     * false. userCountryCode is never consulted here.
     */
    val isUserCountryCodeMatchingService: Boolean
        get() {
            val userCountryCode = userCountryCodeAlpha3 ?: return false
            val serviceCountryCode = service?.serviceDetail?.countryCode ?: return false
            return (serviceCountryCode == userCountryCode)
        }

    /**
     * This single comparison drives isSubscriptionRequired and isBookingAvailable below, so any
     * other view mode counts as booking available.
     */
    val isLicensesSelected: Boolean get() = appointmentViewMode == ViewMode.Licenses

    // The service dashboard's names for the fields above (ServiceDashboardScreens reads them so).
    val serviceState: ServiceState? get() = service
    val isRefreshing: Boolean get() = isPullRefreshing
    val isBusy: Boolean get() = isDialogLoading
    val bookings: ServiceBookingState? get() = booking
    /**
     * These are plain pass-throughs with no conversion, so inspectionDue is never null while
     * oilChangeDue may be.
     */
    val inspectionDue: String get() = inspection
    val isInspectionOverdue: Boolean get() = inspectionWarning
    val oilChangeDue: String? get() = oilService
    val isOilChangeOverdue: Boolean get() = oilServiceWarning

    /** A licence is needed for the service functions: the screen shows the licences' view. */
    fun isSubscriptionRequired(): Boolean = isLicensesSelected

    /** Booking works while the licences' view is not shown (no licence missing). */
    fun isBookingAvailable(): Boolean = !isSubscriptionRequired()

    /** The service is overdue when the inspection or the oil service is. */
    val serviceDue: ServiceDue get() = ServiceDue(inspectionWarning || oilServiceWarning)

    /** The subscription the service status card describes: the licence's state. */
    val subscriptionInfo: SubscriptionLicenseState? get() = licenseState

}
