/*
 * Makes the card with the constructor's cardId the default by sending a patch whose only field is
 * isDefault set to true.
 */
package parking.api

import cz.prinenix.api.bff.v1.CardPatchDto
import cz.prinenix.api.bff.v1.UserApi

class UpdateCard (
    private val repository: ParkingRepository,
    private val cardId: Long
){
    suspend operator fun invoke(): Any? {
        val api: UserApi = repository.userLoader.loadFirst()
        val body = CardPatchDto(isDefault = true)
        return api.updateCard(cardId, body)
    }
}
