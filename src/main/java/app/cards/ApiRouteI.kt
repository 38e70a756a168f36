package app.cards

import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import parking.api.ParkingRepository

/**
 * Removes an (expired) card from the parking account (the payment methods' ExpireCardAction):
 * one settled result of the removal call, as a flow. Koin builds it over the parking repository
 * (FactoryDefinition kind 24).
 */
class ApiRouteI(private val repository: ParkingRepository) {
    fun execute(cardId: Long): Flow<SettledResult<*>> = flow {
        emit(repository.removeCardFromParkingAccount(cardId.toString()))
    }
}
