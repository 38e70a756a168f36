/*
 * Sends a user capability change for a VIN to the garage API, converting the setting to its DTO
 * first.
 */
package app.vehicle7

import app.settings8.UserCapabilitySetting
import cz.prinenix.api.bff_garage.v2.GarageApi

suspend fun VehicleRepository.changeUserCapability(
    vin: String,
    capability: UserCapabilitySetting
) = garageApiProvider.loadNext<GarageApi>().changeUserCapability(vin, capability.toDto())
