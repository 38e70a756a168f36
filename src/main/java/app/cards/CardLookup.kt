/*
 * Invoking removes the card with this id from the parking account.
 */
package app.cards

import parking.api.ParkingRepository

class CardLookup(
  private val cardRepository: ParkingRepository
) {
  suspend operator fun invoke(id: String) =
    cardRepository.removeCardFromParkingAccount(id)
}
