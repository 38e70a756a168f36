/*
 * Declares Retrofit suspend calls to list, create, apply and delete vehicle-service backups. Each
 * call returns a Response, so callers must check the HTTP status themselves instead of waiting for
 * an exception.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VehicleServicesBackupApi {
    /**
     * The backup id goes into the path segment, and the request body is sent with it.
     */
    @POST("api/v1/vehicle-services-backups/{id}/apply")
    suspend fun applyVehicleServicesBackup(
        @Path("id") id: String,
        @Body applyVehicleServicesBackupRequestDto: ApplyVehicleServicesBackupRequestDto,
    ): Response<Unit>

    @POST("api/v1/vehicle-services-backups")
    suspend fun createVehicleServicesBackup(
        @Body vehicleServicesBackupCreationRequestDto: VehicleServicesBackupCreationRequestDto,
    ): Response<Unit>

    @DELETE("api/v1/vehicle-services-backups/{id}")
    suspend fun deleteVehicleServicesBackup(
        @Path("id") id: String,
    ): Response<Unit>

    @GET("api/v1/vehicle-services-backups")
    suspend fun getVehicleServicesBackup(): Response<VehicleServicesBackupsDto>

}
