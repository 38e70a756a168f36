/*
 * Immutable screen state holding dialog and button flags, route summary text, stops, share rows,
 * license state and optional error data. Its derived properties are computed in the class body.
 */
package app.valvaria

import app.license.SubscriptionLicenseState
import app.state5.ErrorInfo
import app.state5.Listener

internal data class State(
    val isLoading: Boolean = false,
    val isBatteryLevelsButtonVisible: Boolean = false,
    val isDiscardRouteDialogVisible: Boolean = false,
    val isMaxChargersDialogVisible: Boolean = false,
    val isPrivacyDialogVisible: Boolean = false,
    val chargersLimit: Int = 0,
    val isRouteAdjustmentDialogVisible: Boolean = false,
    val isShareRouteDialogVisible: Boolean = false,
    val routeImportDialogWarning: String? = null,
    val isBottomButtonsVisible: Boolean = false,
    val isSendVisible: Boolean = false,
    val isSendEnabled: Boolean = false,
    val isShareVisible: Boolean = false,
    val duration: String = "",
    val distance: String = "",
    val stops: List<StopItem> = emptyList(),
    val shareRows: List<ShareRow> = emptyList(),
    val errorImage: Int? = null,
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val sendToCarWarning: String? = null,
    val error: ErrorInfo? = null,
) : Listener {
    /**
     * Null when stops is empty. Like the property below, it is recomputed on every construction,
     * including each copy call, so it stays in step with the lists.
     */
    val firstStopName = stops.firstOrNull()?.name

    /** True when none of the share rows is enabled. */
    val noRowBlocked = shareRows.none { it.isEnabled }
}
