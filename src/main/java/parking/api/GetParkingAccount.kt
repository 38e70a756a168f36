package parking.api

import cz.prinenix.api.bff.v1.UserApi

/**
 * Reads the parking account through the user API client.
 */
class GetParkingAccount (
    private val repository: ParkingRepository
){
    /**
     * Returns the raw API response untyped; callers must cast it.
     */
    suspend operator fun invoke(): Any? {
        val api: UserApi = repository.userLoader.loadFirst()
        return api.getParkingAccount()
    }
}
