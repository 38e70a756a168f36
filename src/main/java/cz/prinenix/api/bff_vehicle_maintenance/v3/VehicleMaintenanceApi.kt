package cz.prinenix.api.bff_vehicle_maintenance.v3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the vehicle maintenance endpoints. Every call suspends and returns the
 * raw Response, so callers must check the status code themselves.
 */
interface VehicleMaintenanceApi {

    /**
     * Get all necessary data for vehicle service section.
     */
    @GET("api/v3/vehicle-maintenance/vehicles/{vin}")
    public suspend fun getVehicleServiceInformation(@Path("vin") vin: String): Response<VehicleMaintenanceDto>

    /**
     * Removes the preferred service partner from the vehicle; no body is expected back.
     */
    @DELETE("api/v3/vehicle-maintenance/vehicles/{vin}/service-partner")
    public suspend fun deleteServicePartnerFromVehicle(@Path("vin") vin: String): Response<Unit>

    /**
     * Get list of nearby service partners based on search text or closest to defined location.
     */
    @GET("api/v3/vehicle-maintenance/service-partners")
    public suspend fun getServicePartners(
        @Query("searchQuery") searchQuery: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("maxDistance") maxDistance: Float? = 100F,
        @Query("limit") limit: Int? = 50,
    ): Response<ServicePartnersDto>

    /**
     * Get data for defined service partner
     */
    @GET("api/v3/vehicle-maintenance/service-partners/{servicePartnerId}")
    public suspend fun getServicePartner(@Path("servicePartnerId") servicePartnerId: String): Response<ServicePartnerDto>

    /**
     * Get encoded URL from defined service partner for given vehicle data.
     */
    @GET("api/v3/vehicle-maintenance/service-partners/{servicePartnerId}/encoded-url")
    public suspend fun getEncodedUrl(
        @Path("servicePartnerId") servicePartnerId: String,
        @Query("feature") feature: String,
        @Query("countryCode") countryCode: String,
        @Query("includePersonalInfo") includePersonalInfo: Boolean,
        @Query("mileage") mileage: String? = null,
        @Query("licencePlate") licencePlate: String? = null,
        @Query("vin") vin: String? = null,
    ): Response<ServicePartnerEncodedUrlDto>

    /**
     * Set vehicle service partner based on service partner ID.
     */
    @PUT("api/v3/vehicle-maintenance/vehicles/{vin}/service-partner")
    public suspend fun setVehicleServicePartner(
        @Path("vin") vin: String,
        @Body vehicleServicePartnerDto: VehicleServicePartnerDto,
    ): Response<Unit>

    /**
     * Get maintenance status report for the vehicle.
     */
    @GET("api/v3/vehicle-maintenance/vehicles/{vin}/report")
    public suspend fun getVehicleMaintenanceReport(@Path("vin") vin: String): Response<MaintenanceStatusReportDto>

    /**
     * Creates a service booking for the vehicle from the request body; a successful response
     * carries no body.
     */
    @POST("api/v3/vehicle-maintenance/vehicles/{vin}/service-booking")
    public suspend fun createServiceBooking(
        @Path("vin") vin: String,
        @Body serviceBookingRequestDto: ServiceBookingRequestDto,
    ): Response<Unit>
}
