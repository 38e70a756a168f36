package app.map5

import app.flow3.SettledResult
import app.route.ClientPair
import cz.prinenix.api.bff.v1.GpsCoordinatesDto
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.RouteCoordinatesDto
import map.overlay.GeoLocation
import openapp.AppInfo

/**
 * The route share link from the backend (MapsApi.getRouteUrl): the planner app's name as the
 * route type, the route's points as the body; the link comes back as the response body.
 */
class RouteUrlRequest(private val repository: ClientPair) : NetworkConfig {

    @Suppress("UNCHECKED_CAST")
    override suspend fun shareRoute(points: List<GeoLocation>): SettledResult<String> =
        repository.client.fetch(
            {
                repository.listener.loadNext<MapsApi>().getRouteUrl(
                    AppInfo.ABRP.name,
                    RouteCoordinatesDto(points.map { GpsCoordinatesDto(it.latitude, it.longitude) }),
                )
            },
            { it },
            null,
        ) as SettledResult<String>
}
