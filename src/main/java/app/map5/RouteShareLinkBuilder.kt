/*
 * Builds a share link for the cached route in the chosen navigation app and hands it to the app
 * launcher. The route is read once from the cached state flow, and only waypoints that have a
 * location count. Google Maps gets origin, destination and intermediate stops, Waze gets only the
 * destination, and ABRP is delegated to routeNavigator. Any error, from a missing route to an
 * unsupported app, is returned without launching anything.
 */
package app.map5

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.deeplink.RequestProcessor
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.route.importer.StateFieldGetter
import app.route2.Route
import kotlinx.coroutines.flow.firstOrNull
import openapp.AppInfo
import openapp.OpenAppInput

class RouteShareLinkBuilder(
    private val cachedRoute: StateFieldGetter,
    private val navigationLauncher: RequestProcessor,
    private val routeNavigator: NetworkConfig
) : SuspendHandler<AppInfo, Result<*>> {

    override suspend fun handle(input: AppInfo): Result<*> {
        val route = FlowHelper.asFlow<Route>(cachedRoute).firstOrNull()
            ?: return ErrorResult(IllegalStateException("Invalid route"))

        // Fewer than two located waypoints cannot form an origin and a destination, so such a
        // route fails the same way as a missing one.
        val polyline = route.waypoints.mapNotNull { it.location }
        if (polyline.size < 2) return ErrorResult(IllegalStateException("Invalid route"))

        val origin = polyline.first()
        val destination = polyline.last()

        val routeResult = when (input) {
            AppInfo.GoogleMaps -> {
                val url = buildString {
                    append(
                        String.format(
                            "https://www.google.com/maps/dir/?api=1&origin=%s,%s&destination=%s,%s",
                            origin.latitude.toString(), origin.longitude.toString(),
                            destination.latitude.toString(), destination.longitude.toString()
                        )
                    )
                    // Only points between the first and the last become waypoints, joined by '|'.
                    // For example, four located points send points two and three, while two points
                    // add no waypoints parameter.
                    if (polyline.size > 2) {
                        val waypointList = polyline.subList(1, polyline.size - 1)
                        append(
                            waypointList.joinToString(prefix = "&waypoints=", separator = "|") { point ->
                                String.format("%s,%s", point.latitude, point.longitude)
                            }
                        )
                    }
                }
                SuccessResult(url)
            }

            AppInfo.Waze -> {
                // Waze receives only the destination coordinates and navigates there from the
                // device's current position.
                val url = String.format(
                    "https://waze.com/ul?ll=%s,%s&navigate=yes",
                    destination.latitude, destination.longitude
                )
                SuccessResult(url)
            }

            AppInfo.ABRP -> routeNavigator.shareRoute(polyline)

            else -> ErrorResult(IllegalArgumentException("Unsupported app for route sharing $input"))
        }

        // An error from any branch is returned unchanged. Only a success passes its value,
        // together with the chosen app, to the launcher, whose result becomes the return value.
        return when (routeResult) {
            is ErrorResult -> routeResult
            is SuccessResult -> navigationLauncher.onActionReceived(OpenAppInput(input, routeResult.value))
        }
    }

    /** The name its Java continuation resumes. */
    suspend fun buildShareLink(input: AppInfo): Result<*> = handle(input)
}
