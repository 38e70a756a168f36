/*
 * Wraps route settings with a flag saying whether their battery levels should be used.
 */
package app.route2

data class RouteSettingsRequest(
    val routeSettings: RouteSettings,
    val useBatteryLevels: Boolean
)
