package app.vehicle7

import cz.prinenix.api.bff.v1.VehicleInformationApi

/**
 * Reads garageApiProvider from StandStillStatus and loads a fresh API for every call.
 */
suspend fun StandStillStatus.getVehicleInformation(vin: String) =
    garageApiProvider.loadNext().getVehicleInformation(vin)
