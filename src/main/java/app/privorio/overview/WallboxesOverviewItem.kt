/*
 * Holds the already formatted values of one wallbox row. The itemMapper given to the view model
 * builds one of these from each ChargingStation.
 */
package app.privorio.overview

import app.charging7.ChargingAction

data class WallboxesOverviewItem(
    val id: String,
    val name: String,
    val isAuthorizeStopChargingSectionVisible: Boolean,
    val authorizeChargingButtonStatus: ChargingAction,
    val formattedDuration: String,
    val formattedEnergy: String,
    val isEnergyAvailable: Boolean,
    val isDurationAvailable: Boolean,
    val isChargingInProgress: Boolean,
    val isChargingPaused: Boolean,
    val isChargingNotPossible: Boolean,
    val statusDescription: String,
    val imageRequests: List<Any>,
    val isButtonLoading: Boolean,
)
