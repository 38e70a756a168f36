package app.sdk.charging.api

import app.consent3.ConsentError
import app.model.serial.HeadlessChargingSessionsResponse
import app.model.serial.HeadlessChargingStartRequest
import app.model.serial.HeadlessChargingStopRequest
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The multicharge SDK's headless public-charging sessions API, which the headless charging
 * repository (app.veltelio.ChargingStatusRepository) calls: start and stop a session at an EVSE,
 * and list the user's sessions. The tree holds no path for these calls; they sit beside the
 * other headless calls (PairingApi's headless/charging_stations/...).
 */
interface HeadlessGarriVia {

    @Headers("X-Api-Version: 1")
    @POST("headless/charging_sessions/start")
    suspend fun startChargingSession(@Body request: HeadlessChargingStartRequest): Result<Unit, ConsentError>

    @Headers("X-Api-Version: 1")
    @POST("headless/charging_sessions/stop")
    suspend fun stopChargingSession(@Body request: HeadlessChargingStopRequest): Result<Unit, ConsentError>

    @Headers("X-Api-Version: 1")
    @GET("headless/charging_sessions")
    suspend fun getChargingSessions(): Result<HeadlessChargingSessionsResponse, ConsentError>
}
