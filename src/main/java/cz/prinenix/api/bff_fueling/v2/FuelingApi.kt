package cz.prinenix.api.bff_fueling.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.OffsetDateTime

/**
 * Each call returns a Response instead of throwing on a non-2xx status, so callers must check
 * isSuccessful. Retrofit leaves out any query parameter passed as null. A minStopTime is sent in
 * whatever string form the configured converter produces for OffsetDateTime, and falls back to
 * toString. Path values are URL-encoded.
 */
interface FuelingApi {
    /**
     * Get the fueling session
     *
     * @param sessionId The ID of the fueling session
     */
    @GET("api/v2/fueling/sessions/{sessionId}")
    suspend fun getFuelingSession(@Path("sessionId") sessionId: kotlin.String): Response<FuelingSessionDto>

    /**
     * Get the fueling session state
     *
     * @param sessionId The ID of the fueling session
     */
    @GET("api/v2/fueling/sessions/{sessionId}/state")
    suspend fun getFuelingSessionState(@Path("sessionId") sessionId: kotlin.String): Response<FuelingSessionStateResponseDto>

    /**
     * Get the list of the fueling sessions
     *
     * @param minStopTime (optional)
     * @param page (optional)
     * @param limit (optional)
     */
    @GET("api/v2/fueling/sessions")
    suspend fun getFuelingSessions(@Query("minStopTime") minStopTime: OffsetDateTime? = null, @Query("page") page: kotlin.Int? = null, @Query("limit") limit: kotlin.Int? = null): Response<FuelingSessionsDto>

    /**
     * Retrieve information about the gas station
     *
     * @param locationId The id of the location
     * @param vin The vehicle identification number (optional)
     */
    @GET("api/v2/fueling/locations/{locationId}")
    suspend fun getGasStation(@Path("locationId") locationId: kotlin.String, @Query("vin") vin: kotlin.String? = null): Response<GasStationDto>

    /**
     * Get the latest fueling session.
     */
    @GET("api/v2/fueling/sessions/latest")
    suspend fun getLatestFuelingSession(): Response<FuelingSessionDto>

    /**
     * Start a fueling session.
     */
    @POST("api/v2/fueling/sessions")
    suspend fun startFuelingSession(@Body fuelingSessionRequestDto: FuelingSessionRequestDto): Response<CreatedFuelingSessionDto>

}
