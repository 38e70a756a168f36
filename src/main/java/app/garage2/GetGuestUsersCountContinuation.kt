/*
 * Runs getVehicleGuestUsersCount(vin) through invoke, and a non-GarageApi object from loadNext
 * throws ClassCastException.
 */
package app.garage2

import cz.prinenix.api.bff_garage.v2.GarageApi

internal suspend fun ConvertingSource.getGuestUsersCount(vin: String) =
    invoke(block = {
        val api = converter.loadNext() as GarageApi
        api.getVehicleGuestUsersCount(vin)
    })
