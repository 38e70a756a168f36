package app.state7

import cz.prinenix.api.bff.v1.MapsApi

/**
 * The map positions request of the vehicle [vin] (the body VinFlowFactory hands to its repository's
 * source); the device coordinates are optional and left out of the query when null.
 */
internal class VehicleRequestFlowFactory(
    private val repository: VehicleRepository,
    private val vin: String,
    private val deviceLatitude: Double?,
    private val deviceLongitude: Double?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        repository.mapsApi.loadNext<MapsApi>().getMapPositions(vin, deviceLatitude, deviceLongitude)
}
