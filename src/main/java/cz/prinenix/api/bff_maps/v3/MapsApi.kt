package cz.prinenix.api.bff_maps.v3

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * Each call is a suspend function returning Response, so a non-2xx status arrives as a value to
 * check rather than as a thrown exception; only transport failures throw. Paths are relative, so
 * the base URL must end with a slash for them to resolve under it. Query parameters left null are
 * omitted from the URL by Retrofit, which is how the optional location and vin filters are
 * skipped. getPlaceDetail sends hasActiveTariff=false by default, so callers must pass null
 * explicitly to leave it out. Its token is a UUID and is written into the query through its string
 * form. getMapImage requires all five parameters; width and height are plain Int with no range
 * check here. Delete, create and update return Unit, so success is judged from the status
 * code alone.
 */
interface MapsApi {
    /**
     * Calculate a route from one GPS coordinate to another.
     *
     * @param calculateRouteRequestDto
     */
    @POST("api/v3/maps/route")
    suspend fun calculateRoute(
        @Body calculateRouteRequestDto: CalculateRouteRequestDto
    ): Response<RouteDto>

    /**
     * Create a favourite place.
     *
     * @param favouritePlaceToCreateDto A favourite place to create.
     */
    @POST("api/v3/maps/places/favourites")
    suspend fun createFavouritePlace(
        @Body favouritePlaceToCreateDto: FavouritePlaceToCreateDto
    ): Response<Unit>

    /**
     * Delete favourite place.
     *
     * @param id The favourite place&#39;s identifier.
     */
    @DELETE("api/v3/maps/places/favourites/{id}")
    suspend fun deleteFavouritePlace(
        @Path("id") id: kotlin.String
    ): Response<Unit>

    /**
     * Get charging station recommendation.
     *
     * @param chargingStationsRecommendationsCriteriaDto Criteria for circle where recommendation is sought.
     */
    @POST("api/v3/maps/recommendations/charging-stations")
    suspend fun getChargingStationRecommendation(
        @Body chargingStationsRecommendationsCriteriaDto: ChargingStationsRecommendationsCriteriaDto
    ): Response<ChargingStationsRecommendationsResponseDto>

    /**
     * Get all favourite places of a user.
     *
     * @param vin The vehicle&#39;s identifier. (optional)
     * @param currentLatitude The user&#39;s current latitude. (optional)
     * @param currentLongitude The user&#39;s current longitude. (optional)
     */
    @GET("api/v3/maps/places/favourites")
    suspend fun getFavouritePlaces(
        @Query("vin") vin: kotlin.String? = null,
        @Query("currentLatitude") currentLatitude: kotlin.Double? = null,
        @Query("currentLongitude") currentLongitude: kotlin.Double? = null
    ): Response<FavouritePlacesDto>

    /**
     * Get a map image.
     *
     * @param latitude GPS latitude of the center of the map.
     * @param longitude GPS longitude of the center of the map.
     * @param width Width of the image.
     * @param height Height of the image.
     * @param zoom Map zoom level.
     */
    @GET("api/v3/maps/image")
    suspend fun getMapImage(
        @Query("latitude") latitude: kotlin.Double,
        @Query("longitude") longitude: kotlin.Double,
        @Query("width") width: kotlin.Int,
        @Query("height") height: kotlin.Int,
        @Query("zoom") zoom: kotlin.Int
    ): Response<ResponseBody>

    /**
     * Get details about the place with given ID.
     *
     * @param id
     * @param type
     * @param token The session UUID. (optional)
     * @param hasActiveTariff Determines if the caller of the API has a charging tariff. (optional, default to false)
     * @param vin The vehicle&#39;s identifier. (optional)
     * @param currentLatitude The user&#39;s current latitude. (optional)
     * @param currentLongitude The user&#39;s current longitude. (optional)
     */
    @GET("api/v3/maps/places/{id}")
    suspend fun getPlaceDetail(
        @Path("id") id: kotlin.String,
        @Query("type") type: kotlin.String,
        @Query("token") token: UUID? = null,
        @Query("hasActiveTariff") hasActiveTariff: kotlin.Boolean? = false,
        @Query("vin") vin: kotlin.String? = null,
        @Query("currentLatitude") currentLatitude: kotlin.Double? = null,
        @Query("currentLongitude") currentLongitude: kotlin.Double? = null
    ): Response<PlaceDetailDto>

    /**
     * Search for nearby places of different types.
     *
     * @param nearbyPlacesRequestDto The GPS location and placeTypes.
     */
    @POST("api/v3/maps/nearby-places")
    suspend fun searchNearbyPlaces(
        @Body nearbyPlacesRequestDto: NearbyPlacesRequestDto
    ): Response<NearbyPlacesResponseDto>

    /**
     * Update favourite place.
     *
     * @param id The favourite place&#39;s identifier.
     * @param favouritePlaceToUpdateDto A favourite place to update.
     */
    @PUT("api/v3/maps/places/favourites/{id}")
    suspend fun updateFavouritePlace(
        @Path("id") id: kotlin.String,
        @Body favouritePlaceToUpdateDto: FavouritePlaceToUpdateDto
    ): Response<Unit>

}
