package app.route.importer

import app.account2.AccountFetcher
import app.flow3.SuccessResult
import app.route.ClientPair
import app.route.ListStateHolder
import app.route.SendRouteAction
import app.route2.Route
import app.vehicle.delivery.Vin

/**
 * Hands the planned route over to the active car, whose navigation imports it: the calculated
 * route (held in the planner's tags, see SaveLaunchBlock) has its stops sent under the car's VIN,
 * and once the car has taken them the planner is emptied.
 */
class ImportRouteHandler(
    private val owner: StateOwner,
    private val accountFetcher: AccountFetcher,
    private val client: ClientPair,
    private val clearer: StateClearer,
    private val reset: StateReset,
) {

    /** True once the car has taken the route; nothing is sent without planned stops or a car. */
    suspend fun importRoute(): Boolean {
        val route = (owner as ListStateHolder).tagsReader.value as Route? ?: return false
        // The car sets off from where it is: the route's departure (the phone's position) is not sent (SendRouteAction)
        val stops = route.waypoints.drop(1)
        if (stops.isEmpty()) return false
        val vin = ((accountFetcher.fetchAccount() as? SuccessResult<*>)?.value as? Vin)?.value ?: return false
        val response = SendRouteAction(client, vin, stops)()
        if (!response.isSuccessful) return false
        clearer.invoke()
        reset.invoke()
        return true
    }
}
