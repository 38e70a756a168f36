/*
 * Stored row of route settings: the road-type inclusion flags and three battery levels, keyed by
 * id.
 */
package app.route

data class RouteSettingsEntity(
    val id: Int,
    val includeFerries: Boolean,
    val includeMotorways: Boolean,
    val includeTollRoads: Boolean,
    val includeBorderCrossings: Boolean,
    val departureBatteryLevel: BatteryLevelEntity,
    val chargingPointBatteryLevel: BatteryLevelEntity,
    val arrivalBatteryLevel: BatteryLevelEntity,
)
