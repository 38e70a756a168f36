/*
 * Runs getVehiclePrimaryUser(vin) through invoke, using whatever loadNext returns as a GarageApi.
 */
package app.garage2

import cz.prinenix.api.bff_garage.v2.GarageApi

internal suspend fun ConvertingSource.getPrimaryUser(vin: String) =
    invoke(block = {
        val api = converter.loadNext() as GarageApi
        api.getVehiclePrimaryUser(vin)
    })
