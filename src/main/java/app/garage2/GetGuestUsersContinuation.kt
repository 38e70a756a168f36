/*
 * Runs getVehicleGuestUsers(vin) through invoke on the converter's next object, cast to GarageApi.
 */
package app.garage2

import cz.prinenix.api.bff_garage.v2.GarageApi

internal suspend fun ConvertingSource.getGuestUsers(vin: String) =
    invoke(block = {
        val api = converter.loadNext() as GarageApi
        api.getVehicleGuestUsers(vin)
    })
