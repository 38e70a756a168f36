package app.location.model

import app.chargingstation.api.ChargingStationRepository
import app.chargingstation.model.DrivingDirection
import app.chargingstation.model.LocationInput
import data.ViewModelHost

/** The location settings view model's loader: the wallbox location (FetchLocationContinuation). */
typealias ErrorCallbackTask = FetchLocationContinuation

/** The location settings view model's saver: the location change (UpdateLocationContinuation). */
typealias BraveLinState = UpdateLocationContinuation

/**
 * Loads the location of the wallbox [locationId] (the view model's argument); a failed request is
 * kept in the Result.
 */
class FetchLocationContinuation(
    private val repository: ChargingStationRepository,
    private val locationId: String?,
) : suspend () -> Result<DrivingDirection> {
    override suspend fun invoke(): Result<DrivingDirection> = runCatching { fetchLocation(repository, locationId) }
}

/** Saves a new location of the wallbox [locationId]; a failed request is kept in the Result. */
class UpdateLocationContinuation(
    private val repository: ChargingStationRepository,
    private val locationId: String?,
) : suspend (LocationInput) -> Result<Unit> {
    override suspend fun invoke(input: LocationInput): Result<Unit> =
        runCatching { updateLocation(repository, locationId, input) }
}

/** The loaded location as the form's baseline: its country is the ISO code, its description the site's. */
val DrivingDirection.location: ViewModelHost
    get() = ViewModelHost(siteDescription, address, zipCode, city, country, countries)
