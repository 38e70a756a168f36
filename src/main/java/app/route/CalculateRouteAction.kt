/*
 * Builds a route-calculation request from the waypoints, the optional VIN and the route settings,
 * and sends it through a MapsApi obtained from the client pair. Waypoints are converted by
 * toWaypointDto, with only the first one treated as the departure. The settings become route
 * preferences made of battery levels and excluded road types.
 */
package app.route

import cz.prinenix.api.bff_maps.v2.MapsApi
import app.route2.RouteSettingsRequest
import app.route2.Waypoint
import cz.prinenix.api.bff_maps.v2.BatteryLevelsDto
import cz.prinenix.api.bff_maps.v2.CalculateRouteRequestDto
import cz.prinenix.api.bff_maps.v2.RoutePreferencesDto

/**
 * Calculates the route for given VIN and waypoints.
 */
class CalculateRouteAction(
    private val repository: ClientPair,
    private val vin: String?,
    private val waypoints: List<Waypoint>,
    private val settings: RouteSettingsRequest,
) {
    /**
     * Each call obtains MapsApi anew and returns whatever calculateRoute returns. A battery level
     * is sent only when it is enabled and is null otherwise: departure enabled at 80% with the
     * other two disabled gives levels (80, null, null). The whole battery object is null unless
     * useBatteryLevels is set, and the excluded list is null rather than empty when every road
     * type is included.
     */
    suspend operator fun invoke() =
        repository.listener.loadNext<MapsApi>().calculateRoute(
            CalculateRouteRequestDto(
                waypoints.mapIndexed { index, waypoint ->
                    waypoint.toWaypointDto(isDeparture = index == 0)
                },
                vin,
                settings.routeSettings.let { rs ->
                    RoutePreferencesDto(
                        BatteryLevelsDto(
                            rs.batteryLevels.departureBatteryLevel.let { it.takeIf { it.enabled }?.value?.percentage },
                            rs.batteryLevels.chargingPointBatteryLevel.let { it.takeIf { it.enabled }?.value?.percentage },
                            rs.batteryLevels.arrivalBatteryLevel.let { it.takeIf { it.enabled }?.value?.percentage },
                        ).takeIf { settings.useBatteryLevels },
                        // Road types that are not included are sent as excluded ones.
                        listOf(
                            "FERRIES".takeUnless { rs.includeFerries },
                            "MOTORWAYS".takeUnless { rs.includeMotorways },
                            "TOLL_ROADS".takeUnless { rs.includeTollRoads },
                            "BORDER_CROSSINGS".takeUnless { rs.includeBorderCrossings },
                        ).filterNotNull().takeIf { it.isNotEmpty() },
                    )
                },
            ),
        )
}
