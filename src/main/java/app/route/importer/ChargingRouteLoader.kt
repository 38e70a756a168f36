package app.route.importer

import app.capability.hasCapability
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.route.CalculateRouteAction
import app.route.ListStateHolder
import app.route.RouteLambda
import app.route2.Route
import app.route2.RouteInput
import app.route2.RouteSettings
import app.route2.RouteSettingsRequest
import app.route2.Waypoint
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The planner's route step ([CombinedFlowProvider]'s transformLatest): for each pair of the route's input and its
 * settings the route is calculated from the input's start through its waypoints under the account's VIN (battery
 * levels sent when the car plans electric routes, [CapabilityId.EvRoutePlanning]) and kept in the planner's tags, as
 * SaveLaunchBlock keeps a route; a route that could not be calculated clears them. The route detail
 * (NavigationOptionsViewModel) is handed the results: loading, then the route or an error.
 */
class ChargingRouteLoader(private val provider: CombinedFlowProvider) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** Java's form (CombinedFlowProvider): the completion of the merged lambda it was is not kept. */
    constructor(provider: CombinedFlowProvider, completion: Continuation<*>?) : this(provider)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(Loading)
        val (input, settings) = value as Pair<*, *>
        // The start leads as the route's departure (a place by its id and name, a position by its location)
        val start = (input as RouteInput).start!!
        val departure = startWaypoint(start)
        val waypoints = listOf(departure) + input.waypoints.filterIsInstance<Waypoint>()
        val vin = ((provider.accountFetcher.fetchAccount() as? SuccessResult<*>)?.value as? Vin)?.value
        val useBatteryLevels = hasCapability(provider.nameFetcher.fetchName(), CapabilityId.EvRoutePlanning)
        val request = RouteSettingsRequest(settings as RouteSettings, useBatteryLevels)
        val route = runCatching {
            val response = CalculateRouteAction(provider.client, vin, waypoints, request)()
            response.body()?.takeIf { response.isSuccessful }?.let { RouteLambda(0, waypoints).invoke(it) as Route }
        }.getOrNull()
        (provider.owner as ListStateHolder).tags.value = route
        collector.emit(route?.let { SuccessResult(it) } ?: ErrorResult(Exception("No route")))
    }
}
