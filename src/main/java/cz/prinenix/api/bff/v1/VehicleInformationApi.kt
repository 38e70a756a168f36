package cz.prinenix.api.bff.v1

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Provides vehicle information and renders.
 */
interface VehicleInformationApi {

    /**
     * Generates a vehicle certificate.
     *
     * @return [Response] with body of type [CertificateMetadataDto]
     */
    @POST("api/v1/vehicle-information/{vin}/certificates")
    suspend fun generateCertificate(
        @Path("vin") vin: String,
        @Body certificateSettingsDto: CertificateSettingsDto
    ): Response<CertificateMetadataDto>

    /**
     * Provides a list of the active vehicle equipment.
     *
     * @return [Response] with body of type [VehicleEquipmentResponseDto]
     */
    @GET("api/v1/vehicle-information/{vin}/equipment")
    suspend fun getActiveVehicleEquipment(
        @Path("vin") vin: String
    ): Response<VehicleEquipmentResponseDto>

    /**
     * Provides a vehicle-specific certificate.
     *
     * @return [Response] with body of type [ResponseBody]
     */
    @GET("api/v1/vehicle-information/{vin}/certificates/{certificateId}")
    suspend fun getCertificate(
        @Path("vin") vin: String,
        @Path("certificateId") certificateId: String
    ): Response<ResponseBody>

    /**
     * Provides a list of the ordered vehicle equipment.
     *
     * @return [Response] with body of type [OrderedVehicleEquipmentResponseDto]
     */
    @GET("api/v1/ordered-vehicle-information/{commissionId}/equipment")
    suspend fun getOrderedVehicleEquipment(
        @Path("commissionId") commissionId: String
    ): Response<OrderedVehicleEquipmentResponseDto>

    /**
     * Provides the todo list of an ordered vehicle.
     *
     * @return [Response] with body of type [TodoListDto]
     */
    @GET("api/v1/ordered-vehicle-information/{commissionId}/todos")
    suspend fun getOrderedVehicleTodoList(
        @Path("commissionId") commissionId: String
    ): Response<TodoListDto>

    /**
     * Provides vehicle-specific information.
     *
     * @return [Response] with body of type [VehicleInformationDto]
     */
    @GET("api/v1/vehicle-information/{vin}")
    suspend fun getVehicleInformation(
        @Path("vin") vin: String
    ): Response<VehicleInformationDto>

    /**
     * Provides a list of the vehicle renders.
     *
     * @return [Response] with body of type [RendersDto]
     */
    @GET("api/v1/vehicle-information/{vin}/renders")
    suspend fun getVehicleRenders(
        @Path("vin") vin: String
    ): Response<RendersDto>

}
