/*
 * Groups a description with nullable temperature, heating, seat heating and timer settings; as a
 * NamedItem it reports the description as its label.
 */
package app.vehicle.backup2

import app.measure.ClimateStatus

data class AirConditioningBackup(
    val description: String,
    val targetTemperature: ClimateStatus?,
    val airConditioningAtUnlock: Boolean?,
    val windowHeatingEnabled: Boolean?,
    val seatHeatingBackup: SeatHeatingBackup?,
    val airConditioningTimersBackup: AirConditioningTimersBackup?
) : NamedItem() {
    override fun label(): String = description
}
