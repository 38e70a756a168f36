package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.OffsetDateTime

/**
 * Departure timer operations.
 */
interface VehicleAutomatizationApi {

    /**
     * Provides the departure timers of a vehicle.
     *
     * @param deviceDateTime  (optional)
     * @param timezone  (optional)
     * @return [Response] with body of type [DepartureTimersDto]
     */
    @GET("api/v1/vehicle-automatization/{vin}/departure/timers")
    suspend fun getDepartureTimers(
        @Path("vin") vin: String,
        @Query("deviceDateTime") deviceDateTime: OffsetDateTime? = null,
        @Query("timezone") timezone: String? = null
    ): Response<DepartureTimersDto>

    /**
     * Updates the departure timers of a vehicle.
     *
     * @return [Response] with body of type [Unit]
     */
    @POST("api/v1/vehicle-automatization/{vin}/departure/timers")
    suspend fun updateDepartureTimers(
        @Path("vin") vin: String,
        @Body departureTimersRequestDto: DepartureTimersRequestDto
    ): Response<Unit>

    /**
     * Updates the departure timer settings of a vehicle.
     *
     * @return [Response] with body of type [Unit]
     */
    @POST("api/v1/vehicle-automatization/{vin}/departure/timers/settings")
    suspend fun updateDepartureTimersSettings(
        @Path("vin") vin: String,
        @Body departureTimersSettingsDto: DepartureTimersSettingsDto
    ): Response<Unit>

}
