package cz.prinenix.api.bff_maps.v2

import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the maps endpoints. Every call is suspend and returns a raw Response, so
 * HTTP errors come back as a non-successful Response with a null body rather than as thrown
 * exceptions, and callers must check isSuccessful. Paths have no leading slash, so they resolve
 * against the base URL's own path. In getPlaceDetail, null query parameters are left out of the
 * URL, while hasActiveTariff defaults to false and is sent unless null is passed explicitly.
 * sendRoute returns Unit, so only the status code carries meaning.
 */
interface MapsApi {

    /**
     * POST /api/v2/maps/route
     *
     * @param calculateRouteRequestDto 
     * @return [Response]<[RouteDto]>
     */
    @POST("api/v2/maps/route")
    suspend fun calculateRoute(@Body calculateRouteRequestDto: CalculateRouteRequestDto) : Response<RouteDto>


    /**
     * GET /api/v2/maps/charging-stations/{id}/prices
     *
     * @param id The ID of the charging station.
     * @return [Response]<[ChargingStationPricesDto]>
     */
    @GET("api/v2/maps/charging-stations/{id}/prices")
    suspend fun getChargingStationPrices(@Path("id") id: kotlin.String) : Response<ChargingStationPricesDto>


    /**
     * GET /api/v2/maps/places/{id}
     *
     * @param id The ID of the place.
     * @param type The type of the place.
     * @param token Optional session token.
     * @param hasActiveTariff Defaults to false.
     * @param currentLatitude The current latitude.
     * @param currentLongitude The current longitude.
     * @return [Response]<[PlaceDetailDto]>
     */
    @GET("api/v2/maps/places/{id}")
    suspend fun getPlaceDetail(@Path("id") id: kotlin.String, @Query("type") type: kotlin.String, @Query("token") token: UUID? = null, @Query("hasActiveTariff") hasActiveTariff: kotlin.Boolean? = false, @Query("currentLatitude") currentLatitude: kotlin.Double? = null, @Query("currentLongitude") currentLongitude: kotlin.Double? = null) : Response<PlaceDetailDto>


    /**
     * POST /api/v2/maps/nearby-places
     *
     * @param nearbyPlacesRequestDto 
     * @return [Response]<[NearbyPlacesResponseDto]>
     */
    @POST("api/v2/maps/nearby-places")
    suspend fun searchNearbyPlaces(@Body nearbyPlacesRequestDto: NearbyPlacesRequestDto) : Response<NearbyPlacesResponseDto>


    /**
     * PUT /api/v2/maps/{vin}/route
     *
     * @param vin The VIN.
     * @param sendRouteRequestDto 
     * @return [Response]<[Unit]>
     */
    @PUT("api/v2/maps/{vin}/route")
    suspend fun sendRoute(@Path("vin") vin: kotlin.String, @Body sendRouteRequestDto: SendRouteRequestDto) : Response<Unit>

}
