package app.search

import app.account2.AccountFetcher
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.garage2.ConvertingSource
import app.garage2.removeGuestUser
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Removes a guest user from the selected car: the delete-user screen (app.session6.LoadingViewModel) submits the
 * user's id through [PlaceSearch], which refreshes the users once this reports success. The car is the one
 * [account] reports (its VIN); the removal is the garage's `DELETE .../vehicles/{vin}/users/guests/{id}`
 * ([removeGuestUser] over [garage]).
 */
class ParkingManeuverDirectionSideStatus(
    private val garage: ConvertingSource,
    private val account: AccountFetcher,
) {
    /** Emits [Loading], then the removal's outcome: success, the request's error, or the selected car's error. */
    fun submit(guestUserId: String): Flow<UiEvent<Unit>> = flow {
        emit(Loading)
        val selected = account.fetchAccount()
        if (selected !is SuccessResult<*>) {
            emit(selected as ErrorResult)
            return@flow
        }
        val vin = (selected.value as Vin).value
        val result = garage.removeGuestUser(vin, guestUserId)
        emit(if (result is SuccessResult<*>) SuccessResult(Unit) else result as ErrorResult)
    }
}
