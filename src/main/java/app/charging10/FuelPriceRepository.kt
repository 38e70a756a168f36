package app.charging10

import app.data.remote.ApiRequester
import app.data3.ApiException
import app.flow3.ErrorResult
import app.loader.Loader
import app.trip.stats.NetworkException
import app.trip.stats.StorageException
import app.trip.stats.ValidationException
import cz.prinenix.api.bff.v1.ErrorDetailDto

class FuelPriceRepository(
    val client: ApiRequester,
    val apiProvider: Loader,
) {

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
