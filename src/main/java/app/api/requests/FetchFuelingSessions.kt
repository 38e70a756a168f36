/*
 * Fetches fueling sessions by loading the first FuelingApi client and calling it.
 */
package app.api.requests

import cz.prinenix.api.bff_fueling.v2.FuelingApi

class FetchFuelingSessions(
    private val messagesDependencies: MessagesDependencies,
) {
    suspend operator fun invoke(): FuelingSessionsResponse =
        messagesDependencies.loader.loadFirst<FuelingApi>().getFuelingSessions()
}
