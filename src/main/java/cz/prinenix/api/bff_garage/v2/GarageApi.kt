/*
 * Retrofit contract for the version 2 garage endpoints: reading the whole garage, single vehicles,
 * ordered vehicles and the initial or first vehicle, managing a vehicle's primary and guest users,
 * and changing capabilities, patching, re-plating or removing vehicles. Every method is a suspend
 * call that returns a Retrofit Response, so an HTTP error status does not throw and callers must
 * check isSuccessful and the body themselves. Paths are relative, so the Retrofit base URL chosen
 * when the service is built decides the host.
 */
package cz.prinenix.api.bff_garage.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit URL-encodes the vin and id path values by default before inserting them. A non-null
 * connectivityGenerations list becomes one repeated query parameter per element, and null leaves
 * the parameter out. Endpoints typed Response<Unit> have no body to parse, so their outcome is
 * read from the status code alone.
 */
interface GarageApi {

    /**
     * @return [Unit]
     */
    @POST("api/v2/garage/vehicles/{vin}/capabilities/change-user-capability")
    suspend fun changeUserCapability(@Path("vin") vin: kotlin.String, @Body userCapabilitySettingDto: UserCapabilitySettingDto): Response<Unit>


    /**
     * @return [VehicleDto]
     */
    @GET("api/v2/garage/first-vehicle")
    suspend fun getFirstVehicle(): Response<VehicleDto>


    /**
     * @return [GarageDto]
     */
    @GET("api/v2/garage")
    suspend fun getGarage(@Query("connectivityGenerations") connectivityGenerations: kotlin.collections.List<kotlin.String>? = null): Response<GarageDto>


    /**
     * @return [InitialVehicleDto]
     */
    @GET("api/v2/garage/initial-vehicle")
    suspend fun getInitialVehicle(@Query("connectivityGenerations") connectivityGenerations: kotlin.collections.List<kotlin.String>? = null): Response<InitialVehicleDto>


    /**
     * @return [OrderedVehicleDto]
     */
    @GET("api/v2/garage/vehicles/ordered/{commissionId}")
    suspend fun getOrderedVehicle(@Path("commissionId") commissionId: kotlin.String): Response<OrderedVehicleDto>


    /**
     * @return [VehicleDto]
     */
    @GET("api/v2/garage/vehicles/{vin}")
    suspend fun getVehicle(@Path("vin") vin: kotlin.String, @Query("connectivityGenerations") connectivityGenerations: kotlin.collections.List<kotlin.String>? = null): Response<VehicleDto>


    /**
     * @return [UsersDto]
     */
    @GET("api/v2/garage/vehicles/{vin}/users/guests")
    suspend fun getVehicleGuestUsers(@Path("vin") vin: kotlin.String): Response<UsersDto>


    /**
     * @return [UsersCountDto]
     */
    @GET("api/v2/garage/vehicles/{vin}/users/guests/count")
    suspend fun getVehicleGuestUsersCount(@Path("vin") vin: kotlin.String): Response<UsersCountDto>


    /**
     * @return [UserDto]
     */
    @GET("api/v2/garage/vehicles/{vin}/users/primary")
    suspend fun getVehiclePrimaryUser(@Path("vin") vin: kotlin.String): Response<UserDto>


    /**
     * @return [Unit]
     */
    @DELETE("api/v2/garage/vehicles/{vin}")
    suspend fun removeVehicle(@Path("vin") vin: kotlin.String): Response<Unit>


    /**
     * @return [Unit]
     */
    @DELETE("api/v2/garage/vehicles/{vin}/users/guests/{id}")
    suspend fun removeVehicleGuestUser(@Path("vin") vin: kotlin.String, @Path("id") id: kotlin.String): Response<Unit>


    /**
     * @return [VehicleDto]
     */
    @PATCH("api/v2/garage/vehicles/{vin}")
    suspend fun updateVehicle(@Path("vin") vin: kotlin.String, @Body vehiclePatchDto: VehiclePatchDto): Response<VehicleDto>


    /**
     * @return [VehicleDto]
     */
    @PUT("api/v2/garage/vehicles/{vin}/license-plate")
    suspend fun updateVehicleLicensePlate(@Path("vin") vin: kotlin.String, @Body licensePlateDto: LicensePlateDto? = null): Response<VehicleDto>

}
