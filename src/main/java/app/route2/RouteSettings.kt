/*
 * Holds routing options for ferries, motorways, toll roads and border crossings, plus battery
 * levels.
 */
package app.route2

data class RouteSettings(
    val includeFerries: Boolean,
    val includeMotorways: Boolean,
    val includeTollRoads: Boolean,
    val includeBorderCrossings: Boolean,
    val batteryLevels: BatteryLevels
)
