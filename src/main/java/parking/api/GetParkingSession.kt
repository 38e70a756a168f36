/*
 * Fetches the parking session through the first ParkingApi from the session repository's loader.
 */
package parking.api

import cz.prinenix.api.bff.v1.ParkingApi

class GetParkingSession (
    private val repository: ParkingSessionRepository
){
    suspend operator fun invoke(): Any? {
        val api: ParkingApi = repository.loader.loadFirst()
        return api.getParkingSession()
    }
}
