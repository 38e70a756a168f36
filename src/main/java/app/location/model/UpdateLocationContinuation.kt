/*
 * Sends an edited LocationInput for a location id to the repository; a null id throws
 * NullPointerException before the repository is called.
 */
package app.location.model

import app.chargingstation.api.ChargingStationRepository
import app.chargingstation.model.LocationInput

suspend fun updateLocation(
    repository: ChargingStationRepository,
    locationId: String?,
    locationInput: LocationInput
): Unit =
    repository.changeChargingStationLocation(locationId!!, locationInput)
