/*
 * Deletes the parking account through the first UserApi that the repository's user loader yields.
 */
package parking.api
import cz.prinenix.api.bff.v1.UserApi

class DeleteParkingAccount(
    private val repository: ParkingRepository,
) {
    suspend operator fun invoke(): Any? {
        val api = repository.userLoader.loadFirst<UserApi>()
        return api.deleteParkingAccount()
    }
}
