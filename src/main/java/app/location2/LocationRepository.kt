/*
 * Wraps LocationApi and converts its typed result with unwrapResult into a kotlin Result of
 * ChargingPoi.
 */
package app.location2

import kotlin.Result as Outcome
import app.ui10.unwrapResult
import charging.cpoi.models.ChargingPoi

class LocationRepository(
    private val api: LocationApi,
) {
    @JvmName("fetchLocation")
    suspend fun fetchLocation(locationId: String): Outcome<ChargingPoi> = api.getLocation(locationId).unwrapResult()
}
