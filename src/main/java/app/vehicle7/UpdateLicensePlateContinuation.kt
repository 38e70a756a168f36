/*
 * Updates a vehicle's license plate through the garage API, wrapping the plain plate string in its
 * DTO.
 */
package app.vehicle7

import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.LicensePlateDto

suspend fun VehicleRepository.updateLicensePlate(vin: String, licensePlate: String) =
    garageApiProvider.loadNext<GarageApi>().updateVehicleLicensePlate(vin, LicensePlateDto(licensePlate))
