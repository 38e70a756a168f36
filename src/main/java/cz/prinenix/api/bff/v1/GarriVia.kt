/*
 * Retrofit service for a vehicle's charging API, where every call is keyed by a VIN path segment
 * under api/v1/charging. GET calls return parsed DTO bodies, while POST, DELETE and PUT calls
 * return Response<Unit>, so callers learn the outcome only from the status. All methods are
 * suspend functions and must be called from a coroutine.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GarriVia {
    /**
     * Retrofit hands back a non-2xx status as a Response rather than throwing, so callers must
     * check isSuccessful before reading body(), which is then null.
     */
    @GET("api/v1/charging/{vin}/certificates")
    suspend fun getCertificates(@Path("vin") vin: String): Response<CertificatesDto>

    @GET("api/v1/charging/{vin}")
    suspend fun getCharging(@Path("vin") vin: String): Response<ChargingDto>

    @GET("api/v1/charging/{vin}/history")
    suspend fun getWelviVia(@Path("vin") vin: String): Response<WelviViaDto>

    @GET("api/v1/charging/{vin}/profiles")
    suspend fun getChargingProfiles(@Path("vin") vin: String): Response<ChargingProfilesDto>

    /**
     * Install and uninstall use the same URL and differ only in HTTP method, with the certificate
     * id in the path and no body.
     */
    @POST("api/v1/charging/{vin}/certificates/{certificateId}")
    suspend fun installCertificate(
        @Path("vin") vin: String,
        @Path("certificateId") certificateId: String,
    ): Response<Unit>

    @POST("api/v1/charging/{vin}/start")
    suspend fun startCharging(@Path("vin") vin: String): Response<Unit>

    @POST("api/v1/charging/{vin}/stop")
    suspend fun stopCharging(@Path("vin") vin: String): Response<Unit>

    @DELETE("api/v1/charging/{vin}/certificates/{certificateId}")
    suspend fun uninstallCertificate(
        @Path("vin") vin: String,
        @Path("certificateId") certificateId: String,
    ): Response<Unit>

    /**
     * Each PUT setter sends its DTO as the JSON body, encoded by the converter configured on the
     * Retrofit instance.
     */
    @PUT("api/v1/charging/{vin}/set-auto-unlock-plug")
    suspend fun updateAutoUnlockPlug(
        @Path("vin") vin: String,
        @Body autoUnlockPlugDto: AutoUnlockPlugDto,
    ): Response<Unit>

    @PUT("api/v1/charging/{vin}/battery-support")
    suspend fun updateBatterySupport(
        @Path("vin") vin: String,
        @Body batterySupportDto: BatterySupportDto,
    ): Response<Unit>

    @PUT("api/v1/charging/{vin}/set-care-mode")
    suspend fun updateCareMode(
        @Path("vin") vin: String,
        @Body chargingCareModeDto: ChargingCareModeDto,
    ): Response<Unit>

    @PUT("api/v1/charging/{vin}/set-charge-limit")
    suspend fun updateChargeLimit(
        @Path("vin") vin: String,
        @Body chargeLimitDto: ChargeLimitDto,
    ): Response<Unit>

    @PUT("api/v1/charging/{vin}/set-charge-mode")
    suspend fun updateChargeMode(
        @Path("vin") vin: String,
        @Body chargeModeDto: ChargeModeDto,
    ): Response<Unit>

    @PUT("api/v1/charging/{vin}/set-charging-current")
    suspend fun updateChargingCurrent(
        @Path("vin") vin: String,
        @Body chargingCurrentDto: ChargingCurrentDto,
    ): Response<Unit>

    /**
     * Unlike the other setters, this one targets a single profile through a Long id segment after
     * the VIN.
     */
    @PUT("api/v1/charging/{vin}/profiles/{id}")
    suspend fun updateQuadaRia(
        @Path("vin") vin: String,
        @Path("id") id: Long,
        @Body quadaRiaDto: QuadaRiaDto,
    ): Response<Unit>
}
