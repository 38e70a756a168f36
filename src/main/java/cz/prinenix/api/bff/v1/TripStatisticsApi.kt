package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns a Retrofit Response, so non-2xx statuses arrive as Response objects rather
 * than exceptions; callers must check isSuccessful before reading the body.
 */
interface TripStatisticsApi {

    /**
     * Use this endpoint to get all fuel prices stored for a given vehicle, filtered by fuel type
     *
     * @param vin ID that uniquely identifies the vehicle
     * @param fuelType fuel type to filter by
     * @return [Response]<[FuelPriceResponseDto]>
     */
    @GET("api/v1/trip-statistics/{vin}/fuel-prices")
    suspend fun getFuelPrices(@Path("vin") vin: String, @Query("fuelType") fuelType: String): Response<FuelPriceResponseDto>

    /**
     * Use this endpoint to retrieve the trip statistics of a vehicle
     *
     * @param vin ID that uniquely identifies the vehicle
     * @param offsetType Filter trip statistics based on week, month or year
     * @param offset Offset for timeline
     * @param timezone the time zone for which the data is requested
     * @return [Response]<[TripStatisticsDto]>
     */
    @GET("api/v1/trip-statistics/{vin}")
    suspend fun getTripStatistics(@Path("vin") vin: String, @Query("offsetType") offsetType: OffsetTypeGetTripStatistics, @Query("offset") offset: Int, @Query("timezone") timezone: String? = null): Response<TripStatisticsDto>

    /**
     * Use this endpoint to create a fuel price for a vehicle
     *
     * @param vin ID that uniquely identifies the vehicle
     * @return [Response]<[FuelPriceDto]>
     */
    @POST("api/v1/trip-statistics/{vin}/fuel-prices")
    suspend fun createFuelPrice(@Path("vin") vin: String, @Body fuelPriceRequestDto: FuelPriceRequestDto): Response<FuelPriceDto>

    /**
     * Use this endpoint to update fuel price created by user
     *
     * @param vin ID that uniquely identifies the vehicle
     * @param fuelPriceId ID of the fuel price
     * @return [Response]<[Unit]>
     */
    @PUT("api/v1/trip-statistics/{vin}/fuel-prices/{fuelPriceId}")
    suspend fun editFuelPrice(@Path("vin") vin: String, @Path("fuelPriceId") fuelPriceId: String, @Body fuelPriceRequestDto: FuelPriceRequestDto): Response<Unit>

    /**
     * Use this endpoint to delete fuel price created by user
     *
     * @param vin ID that uniquely identifies the vehicle
     * @param fuelPriceId ID of the fuel price
     * @return [Response]<[Unit]>
     */
    @DELETE("api/v1/trip-statistics/{vin}/fuel-prices/{fuelPriceId}")
    suspend fun deleteFuelPrice(@Path("vin") vin: String, @Path("fuelPriceId") fuelPriceId: String): Response<Unit>

    /**
    * Filter trip statistics based on week, month or year
    *
    * Values: WEEK,MONTH,YEAR
    */
    enum class OffsetTypeGetTripStatistics(val value: String) {
        // Query parameters are sent through the Retrofit converter, not Moshi; the value string
        // and the Json name are kept identical so either path yields WEEK, MONTH or YEAR.
        @Json(name = "WEEK") WEEK("WEEK"),
        @Json(name = "MONTH") MONTH("MONTH"),
        @Json(name = "YEAR") YEAR("YEAR"),
    }
}
