@file:JvmName("WallboxOverviewFieldsKt")

package app.screens2

import app.kola.models.ChargingStation

/*
 * A wallbox's fields under the names the wallbox overview mapper (mapWallboxesOverviewUiState) reads
 * them by, each the field that fills the overview item's matching slot.
 */

/** The first info text of the row: the running session's charging time (the item's formattedDuration). */
val ChargingStation.primaryInfo: String?
    get() = chargingTime

/** The second info text of the row: the energy charged so far (the item's formattedEnergy). */
val ChargingStation.secondaryInfo: String?
    get() = amountCharged

/** Whether the wallbox takes authorization, so the authorize/stop charging section shows. */
val ChargingStation.isOnline: Boolean?
    get() = authenticationOn

/** The status line under the name: the backend's localized status text. */
val ChargingStation.location: String
    get() = localizedStatus

/** Whether the station's button is waiting for its command (the item's isButtonLoading). */
val ChargingStation.hasActiveSession: Boolean
    get() = isButtonLoading
