/*
 * Implements a suspend function type that fetches the parking payment URL through the first
 * ParkingApi from the repository's parking loader.
 */
package parking.api

import cz.prinenix.api.bff.v1.ParkingApi

class GetParkingPaymentUrl(
    private val repository: ParkingRepository
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api: ParkingApi = repository.parkingLoader.loadFirst()
        return api.getParkingPaymentUrl()
    }
}
