/*
 * Declares a Retrofit endpoint that loads a ChargingPoi by id, sends API version 1 and returns a
 * typed success-or-error result.
 */
package app.location2

import app.consent3.BffError as ApiError
import app.network.result.Result
import charging.cpoi.models.ChargingPoi
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LocationApi {
    @Headers("X-Api-Version: 1")
    @GET("cpoi/{locationId}")
    suspend fun getLocation(@Path("locationId") id: String): Result<ChargingPoi, ApiError>
}
