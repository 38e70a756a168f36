/*
 * Callable as a suspend function, it fetches the parking account through the first UserApi from
 * the repository's user loader.
 */
package parking.api

import cz.prinenix.api.bff.v1.UserApi

class GetParkingAccount (
    private val repository: ParkingRepository
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api: UserApi = repository.userLoader.loadFirst()
        return api.getParkingAccount()
    }
}
