package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Vehicle access operations.
 */
interface VehicleAccessApi {

    /**
     * Locks a vehicle.
     *
     * @return [Response] with body of type [Unit]
     */
    @POST("api/v1/vehicle-access/{vin}/lock")
    suspend fun lockVehicle(
        @Path("vin") vin: String,
        @Body spinDto: SpinDto
    ): Response<Unit>

    /**
     * Emits honk and/or flash on a vehicle.
     *
     * @return [Response] with body of type [Unit]
     */
    @POST("api/v1/vehicle-access/{vin}/honk-and-flash")
    suspend fun honkAndFlash(
        @Path("vin") vin: String,
        @Body honkAndFlashSettingsDto: HonkAndFlashSettingsDto
    ): Response<Unit>

    /**
     * Unlocks a vehicle.
     *
     * @return [Response] with body of type [Unit]
     */
    @POST("api/v1/vehicle-access/{vin}/unlock")
    suspend fun unlockVehicle(
        @Path("vin") vin: String,
        @Body spinDto: SpinDto
    ): Response<Unit>

}
