/*
 * Removes the card fixed at construction from the parking account through the first UserApi.
 */
package parking.api
import cz.prinenix.api.bff.v1.UserApi

class RemoveCardFromParkingAccount (
    private val repository: ParkingRepository,
    private val cardId: String
) {
    suspend operator fun invoke(): Any? {
        val api = repository.userLoader.loadFirst<UserApi>()
        // toLong throws NumberFormatException if cardId is not a decimal number.
        return api.removeCardFromParkingAccount(cardId.toLong())
    }
}
