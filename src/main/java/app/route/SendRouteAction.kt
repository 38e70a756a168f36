/*
 * Sends the waypoints for the given VIN through MapsApi, converting each one, the first included,
 * without departure handling.
 */
package app.route

import cz.prinenix.api.bff_maps.v2.MapsApi
import app.route2.Waypoint
import cz.prinenix.api.bff_maps.v2.SendRouteRequestDto

class SendRouteAction(
    private val repository: ClientPair,
    private val vin: String,
    private val waypoints: List<Waypoint>,
) {
    suspend operator fun invoke() =
        repository.listener.loadNext<MapsApi>().sendRoute(
            vin,
            SendRouteRequestDto(
                waypoints.map { it.toWaypointDto(isDeparture = false) },
            ),
        )
}
