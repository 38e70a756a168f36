package app.flow.map

import app.climate3.PlanState
import app.license.SubscriptionLicenseState
import app.settings8.ViewMode

/*
 * The ventilation control state under the names its first helpers (app.ui9's
 * createDefaultVentilationState / copyWithStatus / applyVentilationStatus) use:
 * climateState = status, isLoadingStatus = isLoading, isUpdating = isRefreshEnabled (a loaded
 * status makes a refresh possible), activeClimatisationStatusUi = plan (the timers' summary),
 * startStopButtonConfig = gauge (the start/stop button's progress gauge).
 */

val State.climateState: StoppingReasonStatus get() = status
val State.isLoadingStatus: Boolean get() = isLoading
val State.isUpdating: Boolean get() = isRefreshEnabled
val State.activeClimatisationStatusUi: PlanState get() = plan
val State.startStopButtonConfig: Gauge get() = gauge

/**
 * The state for a capability: [capabilityAvailability] (the capability is held without flags)
 * makes the view mode Active; otherwise a license problem shows the Licenses view and any other
 * flag the Inactive one.
 */
fun State(
    capabilityStatus: SubscriptionLicenseState,
    capabilityAvailability: Boolean,
    isLoadingStatus: Boolean,
    isRefreshing: Boolean,
    isUpdating: Boolean,
    climateState: StoppingReasonStatus,
    activeClimatisationStatusUi: PlanState,
    startStopButtonConfig: Gauge
): State = State(
    subscriptionLicenseState = capabilityStatus,
    viewMode = when {
        capabilityAvailability -> ViewMode.Active
        capabilityStatus != SubscriptionLicenseState.Active -> ViewMode.Licenses
        else -> ViewMode.Inactive
    },
    isLoading = isLoadingStatus,
    isRefreshing = isRefreshing,
    isRefreshEnabled = isUpdating,
    status = climateState,
    plan = activeClimatisationStatusUi,
    gauge = startStopButtonConfig
)

/** [State.copy] under the first names. */
fun State.copy(
    isLoadingStatus: Boolean = isLoading,
    isUpdating: Boolean = isRefreshEnabled,
    climateState: StoppingReasonStatus = status,
    activeClimatisationStatusUi: PlanState = plan,
    startStopButtonConfig: Gauge = gauge
): State = copy(
    isLoading = isLoadingStatus,
    isRefreshEnabled = isUpdating,
    status = climateState,
    plan = activeClimatisationStatusUi,
    gauge = startStopButtonConfig
)

/** The state with [unavailableSummary] as its plan card (the plans can't be set). */
fun State.copy(unavailableSummary: PlanState): State = copy(plan = unavailableSummary)

/**
 * The start/stop button's gauge under its first names: [showProgress] = isEnabled (the gauge's
 * progress is shown), [pulsing] = isPulsing.
 */
fun Gauge(title: String, text: String, progress: Float, showProgress: Boolean, pulsing: Boolean): Gauge =
    Gauge(title = title, text = text, progress = progress, isEnabled = showProgress, isPulsing = pulsing)

/** The gauge marked as in progress (pulsing) or not. */
fun Gauge.copy(inProgress: Boolean): Gauge = copy(isPulsing = inProgress)
