/*
 * One charging snapshot joining nullable battery-care, battery, settings, status and mode parts
 * with a saved-location flag, ChargingErrorType capability errors and capture time.
 */
package app.charging9

import app.capability.CapabilityError
import java.time.OffsetDateTime

data class Charging(
    val batteryCareMode: BatteryCareMode?,
    val batteryStatus: BatteryStatus?,
    val chargingSettings: ChargingSettings?,
    val chargingStatus: ChargingStatus?,
    val chargeModeSettings: ChargeModeSettings?,
    val isInSavedLocation: Boolean,
    val errors: List<CapabilityError<ChargingErrorType>>,
    val carCapturedTimestamp: OffsetDateTime?,
)
