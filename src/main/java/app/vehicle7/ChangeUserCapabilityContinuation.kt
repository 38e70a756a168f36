package app.vehicle7

import app.settings8.UserCapabilitySetting

/**
 * Each call takes a fresh GarageApi from loadNext and sends the setting converted with toDto.
 */
suspend fun VehicleRepository.changeUserCapability(
    vin: String,
    capability: UserCapabilitySetting
) = garageApiProvider.loadNext().changeUserCapability(vin, capability.toDto())
