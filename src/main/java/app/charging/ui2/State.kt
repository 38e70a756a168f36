/*
 * Immutable settings screen state. showLicenses and isEditable are computed from viewMode at
 * construction, so each copy with a new viewMode recomputes them.
 */
package app.charging.ui2

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener

data class State(
    val error: ErrorInfo?,
    val subscriptionLicenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val selectedSubsection: ShippingAddress,
    val warning: Warning?
) : Listener {

    @JvmField
    val showLicenses: Boolean = viewMode == ViewMode.Licenses

    @JvmField
    val isEditable: Boolean = viewMode.grantsFullAccess()
}
