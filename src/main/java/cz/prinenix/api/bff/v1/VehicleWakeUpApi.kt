package cz.prinenix.api.bff.v1

import retrofit2.Response

/**
 * The Vehicle Wake-up service makes it possible to wake up a car's hardware.
 */

interface VehicleWakeUpApi {
    /**
     * Vehicle wake-up request
     * Sends a wake-up signal to the vehicle with the id `vin`.
     *
     * @param vin VIN identifier of the vehicle.
     * @param applyRequestLimiter Whether the request limiter is applied.
     * @return [Unit]
     */
    @retrofit2.http.POST("api/v1/vehicle-wakeup/{vin}")
    suspend fun requestVehicleWakeUp(@retrofit2.http.Path("vin") vin: kotlin.String, @retrofit2.http.Query("applyRequestLimiter") applyRequestLimiter: kotlin.Boolean? = false): Response<Unit>
}
