/*
 * Groups three battery levels: at departure, at a charging point and at arrival.
 */
package app.route2

data class BatteryLevels(
    val departureBatteryLevel: BatteryLevel,
    val chargingPointBatteryLevel: BatteryLevel,
    val arrivalBatteryLevel: BatteryLevel
)
