package app.booking2

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener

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
     * False when either the user's alpha-3 code or the service detail's country code is absent, so
     * a missing value never counts as a match.
     */
    val isUserCountryCodeMatchingService: Boolean
        get() {
            val userCountryCode = userCountryCodeAlpha3 ?: return false
            val serviceCountryCode = service?.serviceDetail?.countryCode ?: return false
            // Plain string equality, so case or format differences between the two codes make this
            // false.
            return (serviceCountryCode == userCountryCode)
        }

    /**
     * Derived from the view mode, so it needs no separate field to keep in sync.
     */
    val isLicensesSelected: Boolean get() = appointmentViewMode == ViewMode.Licenses

    // The service dashboard's names for the fields above (ServiceDashboardScreens reads them so).
    val serviceState: ServiceState? get() = service
    val isRefreshing: Boolean get() = isPullRefreshing
    val isBusy: Boolean get() = isDialogLoading
    val bookings: ServiceBookingState? get() = booking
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
