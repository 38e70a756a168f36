package parking.api

/**
 * Removes one stored card from the parking account by its id.
 */
class RemoveCardFromParkingAccount (
    private val repository: ParkingRepository,
    private val cardId: String
) {
    suspend operator fun invoke(): Any? {
        val api = repository.userLoader.loadFirst()
        // toLong throws NumberFormatException if cardId is not a plain decimal number.
        return api.removeCardFromParkingAccount(cardId.toLong())
    }
}
