package app.chargingstation.api

import app.consent3.ConsentError
import app.network.result.Result
import app.serializers.PairChargingStationRequest
import app.serializers.PairChargingStationResponse
import app.chargingstation.model.BraveLinState
import app.chargingstation.model.Battery
import app.chargingstation.model.ChargingStation
import app.chargingstation.model.ChargingStationList
import app.chargingstation.model.ChargingViewModel2
import app.chargingstation.model.DrivingDirection
import app.chargingstation.model.Direction
import app.chargingstation.model.LocationInput
import app.chargingstation.model.OverlayParams
import app.chargingstation.model.PaymentType
import app.chargingstation.model.StoppingReasonStatus
import firmware.models.ChargingStationFirmwareResponse
import firmware.models.ChargingStationPostFirmwareRequest
import app.chargingstation.configuration.SupportedConfiguration
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for charging station endpoints. Every suspend call returns Result<_,
 * ConsentError> instead of throwing for API errors. Each method sets its own X-Api-Version header,
 * so the versions differ per endpoint: pair, fetchChargingStation and listChargingStations use 3,
 * getChargingStationImage uses 1, and the rest use 2. If a version is changed, the matching
 * response model must still fit what that version returns. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. GET and PATCH share
 * the paths charging_stations/{id}/location and charging_stations/{id}/firmware, and
 * charging_stations/{id} is used by both fetchChargingStation and rename. A path id is inserted
 * into the URL path, so an empty id changes which path is requested. Start, stop, reboot, pair,
 * unclaim and authorization_mode have no {id} in the path, so they identify the station only
 * through their request bodies.
 */
interface ChargingStationApi {

    /**
     * Update the location of charging station
     * @param id id of the charging station
     * @param chargingStationLocationChangeRequest location request details
     * @return Result<Unit, ConsentError>
     */

    @Headers("X-Api-Version: 2")
    @PATCH("charging_stations/{id}/location")
    suspend fun changeLocation(
        @Path("id") id: String,
        @Body chargingStationLocationChangeRequest: LocationInput
    ): Result<Unit, ConsentError>

    /**
     * Send the request to start charging from charging station
     * @param request start charging request details
     * @return Result<Unit, ConsentError>
     */

    @Headers("X-Api-Version: 2")
    @POST("charging_stations/start")
    suspend fun startChargingRequest(
        @Body
        request: OverlayParams,
    ): Result<Unit, ConsentError>

    /**
     * Get the charging station's location
     * @param id id of the charging station
     * @return Result<DrivingDirection, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @GET("charging_stations/{id}/location")
    suspend fun fetchLocation(
        @Path("id") id: String,
    ): Result<DrivingDirection, ConsentError>

    /**
     * Rename the charging station
     * @param id id of the charging station
     * @param chargingStationRenameRequest rename request details
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @PATCH("charging_stations/{id}")
    suspend fun rename(
        @Path("id") id: String,
        @Body chargingStationRenameRequest: Direction
    ): Result<Unit, ConsentError>

    /**
     * Reboot the charging station
     * @param chargingStationRebootRequest reboot request details
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @POST("charging_stations/reboot")
    suspend fun reboot(
        @Body
        chargingStationRebootRequest: StoppingReasonStatus
    ): Result<Unit, ConsentError>

    /**
     * Pair the charging station
     * @param request pair request details
     * @return Result<PairChargingStationResponse, ConsentError>
     */
    @Headers("X-Api-Version: 3")
    @POST("charging_stations/pair")
    suspend fun pair(
        @Body
        request: PairChargingStationRequest
    ): Result<PairChargingStationResponse, ConsentError>

    /**
     * Change the authorization mode of charging station
     * @param zendaVoPostRequest authorization mode request details
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @POST("charging_stations/authorization_mode")
    suspend fun authorizationMode(
        @Body
        zendaVoPostRequest: BraveLinState
    ): Result<Unit, ConsentError>

    /**
     * Fetch charging station firmware
     * @param id id of the charging station
     * @return Result<ChargingStationFirmwareResponse, ConsentError>
     */
    @GET("charging_stations/{id}/firmware")
    @Headers("X-Api-Version: 2")
    suspend fun fetchFirmware(
        @Path("id") id: String
    ): Result<ChargingStationFirmwareResponse, ConsentError>

    /**
     * Update the automatic charging station firmware update setting
     * @param id id of the charging station
     * @param chargingStationAutomaticUpdateRequest automatic firmware update request details
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @PATCH("charging_stations/{id}/firmware")
    suspend fun updateFirmware(
        @Path("id") id: String,
        @Body
        chargingStationAutomaticUpdateRequest: Battery
    ): Result<Unit, ConsentError>

    /**
     * Send firmware update consent
     * @param firmwareId id of the firmware
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @POST("charging_stations/{id}/firmware/{firmwareId}/consent")
    suspend fun grantFirmwareConsent(
        @Path("id") id: String,
        @Path("firmwareId")
        firmwareId: String,
        @Body
        request: ChargingStationPostFirmwareRequest
    ): Result<Unit, ConsentError>

    /**
     * Fetch a charging station by id
     * @return Result<ChargingStation, ConsentError>
     */
    @Headers("X-Api-Version: 3")
    @GET("charging_stations/{id}")
    suspend fun fetchChargingStation(@Path("id") id: String): Result<ChargingStation, ConsentError>

    /**
     * Fetch the supported configuration of a charging station
     * @return Result<SupportedConfiguration, ConsentError>
     */
    @GET("charging_stations/supported_configuration")
    @Headers("X-Api-Version: 2")
    suspend fun fetchSupportedConfiguration(): Result<SupportedConfiguration, ConsentError>

    /**
     * Send the request to stop charging
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @POST("charging_stations/stop")
    suspend fun stop(
        @Body
        request: ChargingViewModel2
    ): Result<Unit, ConsentError>

    /**
     * Fetch the list of charging stations
     * @param deviceTimeZone time zone id of the device
     */
    @GET("charging_stations")
    @Headers("X-Api-Version: 3")
    suspend fun listChargingStations(
        @Header("X-Device-Timezone")
        deviceTimeZone: String
    ): Result<ChargingStationList, ConsentError>

    /**
     * Unclaim a charging station
     * @param chargingStationUnclaimRequest details to unclaim charging station
     * @return Result<Unit, ConsentError>
     */
    @Headers("X-Api-Version: 2")
    @POST("charging_stations/unclaim")
    suspend fun unclaim(
        @Body
        chargingStationUnclaimRequest: PaymentType
    ): Result<Unit, ConsentError>

    /**
     * This is the only method that is not suspend and does not return Result. The caller must
     * execute or enqueue the Call, and must handle errors itself. Retrofit leaves out a query
     * parameter whose value is null, so with the default screenWidth the request carries only
     * imageId. The imageId value comes from the assetId parameter.
     */
    @Headers("X-Api-Version: 1")
    @GET("resources/charging-station-image")
    fun getChargingStationImage(
        @Query("imageId") assetId: String,
        @Query("screenWidth") screenWidth: Int? = null,
    ): Call<String>
}
