/*
 * Observes a vehicle by VIN: callMapped runs a block that loads a GarageApi and fetches the
 * vehicle, maps the result as a VehicleDto through DtoMapper, and each emission triggers
 * observeBackgroundUpdates for that VIN.
 */
package app.vehicle7

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.VehicleDto
import garage.render.modificationLabels as toModificationLabels
import kotlinx.coroutines.flow.onEach

/**
 * garageApiProvider is internal, which lets this package's updateLicensePlate and
 * changeUserCapability extensions load their GarageApi through it.
 */
class VehicleRepository(
    internal val clientFactory: ApiRequester,
    internal val garageApiProvider: Loader
) {

    // The requested connectivity generations are sent along with the vehicle detail query
    fun observeVehicle(
        vin: String,
        connectivityGenerations: List<ConnectivityGeneration>
    ) = clientFactory.callMapped(
        block = {
            garageApiProvider
                .loadNext<GarageApi>()
                .getVehicle(
                    vin = vin,
                    connectivityGenerations = connectivityGenerations.toModificationLabels()
                )
        },
        mapper = { DtoMapper.toVehicle(it as VehicleDto) },
        onError = null
    ).onEach { observeBackgroundUpdates(vin) }
}
