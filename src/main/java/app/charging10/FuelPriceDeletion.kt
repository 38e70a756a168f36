package app.charging10

import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.trip.stats.FuelPrice
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Deletes [price] from the account's car (the fuel price screen's delete option), as [FuelPriceRepository.insertFuelPrice]
 * saves one: [account] is the account fetch's result, whose value is the car's VIN; a result that is not a success is
 * passed on unchanged and nothing is sent; otherwise the one settled result of DeleteFuelPriceCall follows, an error
 * mapped to its typed fuel price error.
 */
@Suppress("UNCHECKED_CAST")
fun FuelPriceRepository.deleteFuelPrice(account: Any?, price: FuelPrice): Flow<Result<Any?>> = flow {
    if (account !is SuccessResult<*>) {
        emit(account as Result<Any?>)
        return@flow
    }
    val vin = (account.value as Vin).value
    val result = client.fetch(DeleteFuelPriceCall(this@deleteFuelPrice, vin, price.id!!), { it }, null)
    emit((if (result is ErrorResult) FuelPriceRepository.mapError(result) else result) as Result<Any?>)
}
