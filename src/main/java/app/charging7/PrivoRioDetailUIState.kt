/*
 * Immutable state for a charging detail view: identity and status text, optional session figures
 * already formatted as strings, and Boolean flags that decide which sections, labels and buttons
 * show. As a data class it compares by value and is changed through copy.
 */
package app.charging7

data class PrivoRioDetailUIState(
    val id: String,
    val status: String,
    val name: String,
    val isAuthorizeStopChargingSectionVisible: Boolean,
    val authorizeChargingButtonStatus: ChargingAction,
    val sessionID: String?,
    val amountCharged: String?,
    val formattedStartDateTime: String?,
    val chargingTime: String?,
    val formattedAuthentication: String?,
    val isChargingInProgress: Boolean,
    val isChargingPaused: Boolean,
    val isChargingNotPossible: Boolean,
    val privoRioInfoTitle: String?,
    val privoRioInfoDescription: String?,
    val isStartDateTimeVisible: Boolean,
    val isSessionIdVisible: Boolean,
    val isEnergyAvailable: Boolean,
    val isDurationAvailable: Boolean,
    val isAuthenticationVisible: Boolean,
    val isChargingSessionLabelVisible: Boolean,
    val isInfoButtonVisible: Boolean,
    val isPollingLoading: Boolean,
    val imageRequests: List<*>
)
