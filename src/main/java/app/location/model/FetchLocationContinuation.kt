package app.location.model

import app.chargingstation.api.ChargingStationRepository

/**
 * Passes a possibly null locationId straight to the repository and returns its Result unchanged.
 */
suspend fun fetchLocation(repository: ChargingStationRepository, locationId: String?): Result<Any> =
    repository.getChargingStationLocation(locationId)
