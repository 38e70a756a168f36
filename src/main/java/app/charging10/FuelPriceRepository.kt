package app.charging10

import app.data.remote.ApiRequester
import app.data3.ApiException
import app.flow3.ErrorResult
import app.loader.Loader
import app.trip.stats.NetworkException
import app.trip.stats.StorageException
import app.trip.stats.ValidationException
import cz.prinenix.api.bff.v1.ErrorDetailDto
import app.flow3.Result
import app.flow3.SuccessResult
import app.trip.stats.FuelPrice
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FuelPriceRepository(
    val client: ApiRequester,
    val apiProvider: Loader,
) {

    /**
     * Saves [price] for the account's car: [account] is the account fetch's result, whose value is the car's VIN. A
     * price with an id (one the list holds, edited: FuelCostState.buildFuelPrice keeps its id) changes that price
     * ([EditFuelPriceCall], answered with no body, its success the status alone), any other is added as a new one. A
     * result that is not a success (the fetch still loading or failed) is passed on unchanged and nothing is sent;
     * otherwise the one settled result of the request follows, an error mapped to its typed fuel price error
     * ([mapError]).
     */
    fun insertFuelPrice(account: Any?, price: FuelPrice): Flow<Result<Any?>> = flow {
        if (account !is SuccessResult<*>) {
            emit(account as Result<Any?>)
            return@flow
        }
        val vin = (account.value as Vin).value
        val id = price.id
        val result = if (id != null) {
            client.execute { EditFuelPriceCall(this@FuelPriceRepository, vin, id, price)() as retrofit2.Response<*> }
        } else {
            client.fetch({ FuelPriceCreator(this@FuelPriceRepository, vin, price).execute() }, { it }, null)
        }
        emit((if (result is ErrorResult) mapError(result) else result) as Result<Any?>)
    }

    companion object {

        // Turns known backend error codes into typed fuel price errors; anything else is returned unchanged.
        fun mapError(error: ErrorResult): ErrorResult {
            // Only ApiException causes that carry an error body are mapped; any other cause, or a
            // missing body, returns the original error.
            return ((error.cause as? ApiException)?.errorBody as? ErrorDetailDto)?.let {
                with(it) {
                    // Each known code keeps the backend message inside its typed exception;
                    // unknown codes fall through to the original error.
                    when (errorCode) {
                        "PRICE_PER_UNIT_FORMAT_ERROR" ->
                            ErrorResult(NetworkException(message))

                        "VALID_FROM_DATE_OUT_OF_RANGE" ->
                            ErrorResult(StorageException(message))

                        "FUEL_PRICE_ALREADY_EXISTS_TO_THIS_DATE" ->
                            ErrorResult(ValidationException(message))

                        else -> error
                    }
                }
            } ?: error
        }
    }
}
