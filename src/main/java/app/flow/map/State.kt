/*
 * Immutable screen state whose derived flags decide whether license content shows and whether the
 * action is available.
 */
package app.flow.map

import app.climate3.PlanState
import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.Listener

data class State(
    val subscriptionLicenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isRefreshEnabled: Boolean,
    val status: StoppingReasonStatus,
    val plan: PlanState,
    val gauge: Gauge
) : Listener {
    val isLicensesView = (viewMode == ViewMode.Licenses)
    val isViewModeActive = viewMode.isActive
    val showsLicenseContent = isLicensesView || isViewModeActive
    /**
     * Recomputed on each read; true only for the four listed statuses while not loading and no
     * license content shows, so Off with the Licenses view gives false.
     */
    val isActionable
        get() = listOf(
            StoppingReasonStatus.SendingStart,
            StoppingReasonStatus.Off,
            StoppingReasonStatus.Invalid,
            StoppingReasonStatus.Maintenance
        ).contains(status) && !isLoading && !showsLicenseContent


}
