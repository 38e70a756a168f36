/*
 * Builds the appointment screen's view state from one ServiceData snapshot. It reads the user's
 * capabilities and derives the title, subtitle, due flags, location, provider, proactive-service,
 * booking-slot and subscription-sheet models. All of these are published with a single copy of the
 * current AppointmentViewState. Only after that update does it possibly open the partner selection
 * or preselect the existing partner, because both steps read the state just written. It then
 * clears the refreshing flag.
 */
package app.booking2

import app.booking.model.ServiceData
import app.booking.model.CustomerServiceStatus
import app.action3.FlowHelper
import app.presentation.BookingListMapper
import app.presentation.SubscriptionLabels
import app.theme.ResourceUtils
import app.ui10.getCapabilityStatus
import app.ui10.hasCapability
import app.ui10.formatAddress
import app.vehicle.delivery.CapabilityId

/**
 * Runs as an extension on AppointmentViewModel, so it shares that model's state, resolvers and
 * actions, and it suspends at fetchName, execute and isServiceOverdue.
 */
private suspend fun AppointmentViewModel.appointmentStateCoroutine(statusInfo: ServiceData)
{
    val preferences = this.userNameFetcher.fetchName();
    val isReadyForSecond = preferences.hasCapability(CapabilityId.DealerAppointment);
    val dealerAppointmentData = preferences.getCapabilityStatus(CapabilityId.DealerAppointment);
    val capabilityStatus = ResourceUtils.getCapabilityStatus(preferences, CapabilityId.DealerAppointment);
    // When preferences is null this yields false, so service-partner support is treated as absent.
    val capabilityStatus2 = preferences?.let { it.hasCapability(CapabilityId.ServicePartner); } ?: false;
    val supportsSubscriptions = preferences?.let { it.hasCapability(CapabilityId.Subscriptions); } ?: false;
    // The result is used inverted, both for the provider's editable flag and for isEditable, so a
    // true result locks editing.
    val vehicleRefreshed = this.vehicleRefreshAction.execute(Unit);
    val currentState = this.getState() as AppointmentViewState;
    val subscriptionsResId = statusInfo.maintenanceReport;
    val formatStringResId: String;
    // The title falls back to titleLazy both when there is no maintenance report and when
    // buildTitle returns null.
    if (subscriptionsResId == null) {
        formatStringResId = this.titleLazy.value;
    } else {
        val str = this.buildTitle(subscriptionsResId);
        formatStringResId = if (str == null) this.titleLazy.value else str;
    }
    // Inspection counts as due within 3 days or 500 km
    val maintenanceReport = statusInfo.maintenanceReport;
    val subtitle: Boolean;
    if (maintenanceReport != null) {
        val inspectionDueInDays = maintenanceReport.inspectionDueInDays;
        // For example, 3 days is flagged as due, while 4 days falls through to the distance check.
        if (inspectionDueInDays != null && inspectionDueInDays <= 3) {
            subtitle = true;
        } else {
            val inspectionDueDistance = maintenanceReport.inspectionDueDistance;
            // Meters divided by 1000 gives km, so 500000 m (500.0 km) counts as due and 500001 m
            // does not; a null distance gives false.
            subtitle = if (inspectionDueDistance != null && inspectionDueDistance.meters / 1_000.0 <= 500.0) true else false;
        }
    } else {
        subtitle = false;
    }
    val s = statusInfo.maintenanceReport;
    val str2: String;
    if (s == null) {
        str2 = this.titleLazy.value;
    } else {
        str2 = this.buildSubtitle(s) ?: this.titleLazy.value
    }
    val s2 = statusInfo.maintenanceReport;
    val str3: String?;
    // Unlike title and subtitle, the location has no fallback and stays null without a report.
    if (s2 == null) {
        str3 = null;
    } else {
        str3 = this.buildLocation(s2);
    }
    // Oil service counts as due within 3 days or 500 km
    val maintenanceReport2 = statusInfo.maintenanceReport;
    val subtitle2: Boolean;
    if (maintenanceReport2 == null) {
        subtitle2 = false;
    } else {
        val oilServiceDueInDays = maintenanceReport2.oilServiceDueInDays;
        if (oilServiceDueInDays != null && oilServiceDueInDays <= 3) {
            subtitle2 = true;
        } else {
            val oilServiceDueDistance = maintenanceReport2.oilServiceDueDistance;
            subtitle2 = if (oilServiceDueDistance != null && oilServiceDueDistance.meters / 1_000.0 <= 500.0) true else false;
        }
    }
    val boolean = isReadyForSecond;
    val servicePartner = statusInfo.servicePartner;
    val letResult: ProviderUiModel?;
    if (servicePartner == null) {
        letResult = null;
    } else {
        val formatAddress = servicePartner.address;
        val let2nd: String?;
        if (formatAddress == null) {
            let2nd = null;
        } else {
            // With false passed, the address is formatted once and kept null when the partner has
            // no address.
            let2nd = formatAddress.formatAddress(false);
        }
        letResult = ProviderUiModel(servicePartner, servicePartner.name, let2nd, !vehicleRefreshed)
    }
    val proactiveService = statusInfo.proactiveService;
    val firstStep: ProactiveServiceState?;
    if (proactiveService == null) {
        firstStep = null;
    } else {
        val isActivated = proactiveService.isActivated;
        if (isActivated == null) {
            firstStep = null;
        } else {
            // A missing channel becomes an empty string, and a missing phone is replaced by a
            // resolved string. The last argument records whether a real phone number was present.
            firstStep = ProactiveServiceState(isActivated, proactiveService.email, proactiveService.preferredChannel ?: "", proactiveService.phone ?: this.stringResolver.format(2131889525), proactiveService.phone != null);
        }
    }
    val customerService: CustomerServiceStatus? = statusInfo.customerService;
    val let3rd: SlotsUiModel?;
    if (customerService == null) {
        let3rd = null;
    } else {
        // Active bookings and booking history are mapped separately with the same resolver and
        // date formatter.
        let3rd = SlotsUiModel(BookingListMapper.mapBookings(customerService.activeBookings, this.stringResolver, this.dateFormatter), BookingListMapper.mapBookings(customerService.bookingHistory, this.stringResolver, this.dateFormatter));
    }
    val secondStep: SubscriptionsSheetState;
    // The label text is empty when getLabelResId returns null. The branches differ in the flag
    // passed, the button text and the callback: with subscriptions supported the button opens
    // them, otherwise it only dismisses the sheet.
    if (supportsSubscriptions) {
        val labelResId = SubscriptionLabels.getLabelResId(capabilityStatus, false);
        secondStep = SubscriptionsSheetState(if (labelResId == null) "" else this.stringResolver.format(labelResId.toInt()), this.stringResolver.format(2131886455), this::onOpenSubscriptions);
    } else {
        val labelResId2 = SubscriptionLabels.getLabelResId(capabilityStatus, true);
        secondStep = SubscriptionsSheetState(if (labelResId2 == null) "" else this.stringResolver.format(labelResId2.toInt()), this.stringResolver.format(2131886804), this::onBottomSheetDismiss);
    }
    // The proactive-service model is kept only when the dealer-appointment capability is present,
    // and the loading, submitting and error flags are all cleared.
    val afterSubscriptions = currentState.copy(
        isLoading = false,
        isSubmitting = false,
        hasError = false,
        dealerAppointmentStatus = dealerAppointmentData,
        capabilityStatus = capabilityStatus,
        title = formatStringResId,
        subtitle = str2,
        isInspectionDue = subtitle,
        location = str3,
        isOilServiceDue = subtitle2,
        provider = letResult,
        proactiveService = if (boolean) firstStep else null,
        slots = let3rd,
        supportsServicePartner = capabilityStatus2,
        subscriptionsSheet = secondStep,
        isEditable = !vehicleRefreshed
    );
    this.updateState(afterSubscriptions);
    val shouldSelectPartner = statusInfo.servicePartner;
    // The select-partner prompt appears only when no partner is set, service is overdue and the
    // service-partner capability is present.
    if (shouldSelectPartner == null) {
        val serviceOverdue = this.serviceDueCheck.isServiceOverdue();
        if (serviceOverdue && capabilityStatus2) {
            this.updateState(this.getState().copy(isSelectionVisible = true, selectionType = AppointmentSelectionType.SelectPartner));
        }
    }
    // This reads the provider from the state written above, so it sees the model built from this
    // snapshot, and preselects only while the flag's current value is true.
    if (statusInfo.servicePartner != null && FlowHelper.currentValue(this.preselectPartnerFlag)) {
        val provider = (this.getState() as AppointmentViewState).provider;
        if (provider != null) {
            this.partnerSelection.select(provider.servicePartner);
        }
    }
    // This runs last, so if an earlier suspending call throws, the refreshing flag stays set.
    this.refreshState.value.isRefreshing = false;
}
