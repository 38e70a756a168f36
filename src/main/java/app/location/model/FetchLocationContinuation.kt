/*
 * Loads a location's driving direction through the repository; a null id throws
 * NullPointerException before the repository is called.
 */
package app.location.model

import app.chargingstation.api.ChargingStationRepository
import app.chargingstation.model.DrivingDirection

suspend fun fetchLocation(repository: ChargingStationRepository, locationId: String?): DrivingDirection =
    repository.getChargingStationLocation(locationId!!)
