/*
 * Runs removeVehicleGuestUser(vin, guestUserId) through invoke, casting the converter's next
 * loaded object to GarageApi.
 */
package app.garage2

import cz.prinenix.api.bff_garage.v2.GarageApi

internal suspend fun ConvertingSource.removeGuestUser(vin: String, guestUserId: String) = invoke(
    block = {
        val api = converter.loadNext() as GarageApi
        api.removeVehicleGuestUser(vin, guestUserId)
    },
)
