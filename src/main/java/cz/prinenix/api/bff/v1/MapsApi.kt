/*
 * Retrofit service for the endpoints under api/v1/maps: routes, static map images, vehicle
 * positions, place search and details, charging stations, nearby places and favourite places.
 * Every call is a suspend function that returns a Retrofit Response, so HTTP errors do not throw
 * and callers must check success before reading the body. Retrofit drops nullable query parameters
 * left null from the URL, so the null defaults mean the server never sees those parameters.
 */
package cz.prinenix.api.bff.v1

import java.time.OffsetDateTime
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MapsApi {
    @POST("api/v1/maps/route")
    suspend fun getRoute(@Body routeFilterDto: RouteFilterDto): Response<RouteDto>

    /**
     * Returns the raw image as an OkHttp ResponseBody, which the caller must read and close.
     */
    @GET("api/v1/maps/image")
    suspend fun getMapImage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Query("zoom") zoom: Int,
    ): Response<okhttp3.ResponseBody>

    /**
     * Only vin is required; each device coordinate is left out of the URL when null.
     */
    @GET("api/v1/maps/positions")
    suspend fun getMapPositions(
        @Query("vin") vin: String,
        @Query("deviceLatitude") deviceLatitude: Double? = null,
        @Query("deviceLongitude") deviceLongitude: Double? = null,
    ): Response<MapPositionsDto>

    /**
     * Takes a sessionToken UUID like getMapPlaceDetail, so one token can be passed to both calls.
     */
    @GET("api/v1/maps/places/predictions")
    suspend fun getMapPlacesPredictions(
        @Query("searchString") searchString: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("sessionToken") sessionToken: UUID,
    ): Response<MapPlacePredictionResponseDto>

    @GET("api/v1/maps/place")
    suspend fun getPlace(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("currentLatitude") currentLatitude: Double? = null,
        @Query("currentLongitude") currentLongitude: Double? = null,
    ): Response<PlaceDto>

    /**
     * Retrofit sends each list filter as one repeated parameter per element, for example
     * connectorTypesFilter=A&connectorTypesFilter=B; null lists and null scalar filters are
     * omitted.
     */
    @GET("api/v1/maps/places/charging-stations")
    suspend fun getChargingStations(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("latitudeVehicleOrDevice") latitudeVehicleOrDevice: Double? = null,
        @Query("longitudeVehicleOrDevice") longitudeVehicleOrDevice: Double? = null,
        @Query("sorting") sorting: String? = null,
        @Query("chargingPowerMinFilter") chargingPowerMinFilter: Int? = null,
        @Query("chargingPowerMaxFilter") chargingPowerMaxFilter: Int? = null,
        @Query("availableOnlyFilter") availableOnlyFilter: Boolean? = null,
        @Query("paymentMethodsFilter") paymentMethodsFilter: List<String>? = null,
        @Query("capabilitiesFilter") capabilitiesFilter: List<String>? = null,
        @Query("amenitiesFilter") amenitiesFilter: List<String>? = null,
        @Query("connectorTypesFilter") connectorTypesFilter: List<String>? = null,
    ): Response<ChargingStationsDto>

    /**
     * The coordinates go in the POST body while type stays in the query, and the reply is typed as
     * a plain String.
     */
    @POST("api/v1/maps/route-url")
    suspend fun getRouteUrl(@Query("type") type: String, @Body routeCoordinatesDto: RouteCoordinatesDto): Response<String>

    /**
     * The VIN goes in the path, and the Unit body means only the response status matters.
     */
    @PUT("api/v1/maps/{vin}/route")
    suspend fun sendRoute(@Path("vin") vin: String, @Body routeWaypointsDto: RouteWaypointsDto): Response<Unit>

    @GET("api/v1/maps/places/{id}")
    suspend fun getMapPlaceDetail(
        @Path("id") id: String,
        @Query("sessionToken") sessionToken: UUID? = null,
        @Query("currentLatitude") currentLatitude: Double? = null,
        @Query("currentLongitude") currentLongitude: Double? = null,
    ): Response<MapPlaceDto>

    @GET("api/v1/maps/places/{id}/travel-data")
    suspend fun getMapPlaceTravelData(
        @Path("id") id: String,
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
    ): Response<MapPlaceTravelDataDto>

    @GET("api/v1/maps/places/favourites")
    suspend fun getFavouritePlaces(
        @Query("vin") vin: String? = null,
        @Query("currentLatitude") currentLatitude: Double? = null,
        @Query("currentLongitude") currentLongitude: Double? = null,
    ): Response<FavouritePlacesDto>

    /**
     * radiusInMeters defaults to 3000, so it is sent unless a caller passes null explicitly;
     * deviceDateTime becomes a query string through a registered converter, or else through
     * toString.
     */
    @GET("api/v1/maps/nearby-places")
    suspend fun getNearbyPlaces(
        @Query("placeType") placeType: String,
        @Query("rankBy") rankBy: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("latitudeVehicleOrDevice") latitudeVehicleOrDevice: Double? = null,
        @Query("longitudeVehicleOrDevice") longitudeVehicleOrDevice: Double? = null,
        @Query("deviceDateTime") deviceDateTime: OffsetDateTime? = null,
        @Query("radiusInMeters") radiusInMeters: Int? = 3000,
    ): Response<NearbyPlacesDto>

    /**
     * Create, update and delete share the favourites path with getFavouritePlaces; update and
     * delete pick one entry by the path id, and all three return only a status.
     */
    @POST("api/v1/maps/places/favourites")
    suspend fun createFavouritePlace(@Body favouritePlaceToCreateDto: FavouritePlaceToCreateDto): Response<Unit>

    @PUT("api/v1/maps/places/favourites/{id}")
    suspend fun updateFavouritePlace(@Path("id") id: String, @Body favouritePlaceToUpdateDto: FavouritePlaceToUpdateDto): Response<Unit>

    @DELETE("api/v1/maps/places/favourites/{id}")
    suspend fun deleteFavouritePlace(@Path("id") id: String): Response<Unit>
}
