/*
 * Declares a Retrofit suspend GET, sent with an X-Api-Version 1 header, for checking charging
 * station pairing.
 */
package app.api

import app.network.result.Result
import app.consent3.ConsentError as ApiError
import retrofit2.http.GET
import retrofit2.http.Headers

interface PairingApi {

    @Headers("X-Api-Version: 1")
    @GET("headless/charging_stations/check_paired")
    suspend fun checkPaired() : Result<Any, ApiError>

}
