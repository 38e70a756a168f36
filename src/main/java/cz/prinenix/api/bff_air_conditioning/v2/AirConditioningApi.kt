package cz.prinenix.api.bff_air_conditioning.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call is a suspend function returning a Retrofit Response. Non-2xx status codes come back
 * as a Response rather than an exception, so callers must check isSuccessful. The vin is
 * substituted into the path on every endpoint.
 */
interface AirConditioningApi {

    /**
     * @param vin VIN of the car
     * @return [Response]<[SolbeVoDto]>
     */
    @GET("api/v2/air-conditioning/{vin}/active-ventilation")
    suspend fun getSolbeVo(@Path("vin") vin: kotlin.String): Response<SolbeVoDto>

    /**
     * Returns the state of the air conditioning
     *
     * @param vin VIN of the car
     * @return [Response]<[AirConditioningDto]>
     */
    @GET("api/v2/air-conditioning/{vin}")
    suspend fun getAirConditioning(@Path("vin") vin: kotlin.String): Response<AirConditioningDto>

    /**
     * @param vin VIN of the car
     * @return [Response]<[BelroZoDto]>
     */
    @GET("api/v2/air-conditioning/{vin}/auxiliary-heating")
    suspend fun getBelroZo(@Path("vin") vin: kotlin.String): Response<BelroZoDto>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/active-ventilation/timers")
    suspend fun setSolbeVoTimers(@Path("vin") vin: kotlin.String, @Body solbeVoTimersConfigurationDto: SolbeVoTimersConfigurationDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/settings/ac-at-unlock")
    suspend fun setAirConditioningAtUnlock(@Path("vin") vin: kotlin.String, @Body airConditioningAtUnlockSettingsDto: AirConditioningAtUnlockSettingsDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/settings/seats-heating")
    suspend fun setAirConditioningSeatsHeating(@Path("vin") vin: kotlin.String, @Body seatHeatingSettingsDto: SeatHeatingSettingsDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/settings/target-temperature")
    suspend fun setAirConditioningTargetTemperature(@Path("vin") vin: kotlin.String, @Body airConditioningTargetTemperatureDto: AirConditioningTargetTemperatureDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/timers")
    suspend fun setAirConditioningTimers(@Path("vin") vin: kotlin.String, @Body airConditioningTimersConfigurationDto: AirConditioningTimersConfigurationDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/settings/windows-heating")
    suspend fun setAirConditioningWindowsHeating(@Path("vin") vin: kotlin.String, @Body windowHeatingSettingsDto: WindowHeatingSettingsDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/settings/ac-without-external-power")
    suspend fun setAirConditioningWithoutExternalPower(@Path("vin") vin: kotlin.String, @Body airConditioningWithoutExternalPowerSettingsDto: AirConditioningWithoutExternalPowerSettingsDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/auxiliary-heating/timers")
    suspend fun setBelroZoTimers(@Path("vin") vin: kotlin.String, @Body belroZoTimersConfigurationDto: BelroZoTimersConfigurationDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/active-ventilation/start")
    suspend fun startSolbeVo(@Path("vin") vin: kotlin.String): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/start")
    suspend fun startAirConditioning(@Path("vin") vin: kotlin.String, @Body startAirConditioningConfigurationDto: StartAirConditioningConfigurationDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/auxiliary-heating/start")
    suspend fun startBelroZo(@Path("vin") vin: kotlin.String, @Body startBelroZoConfigurationDto: StartBelroZoConfigurationDto): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/start-window-heating")
    suspend fun startWindowHeating(@Path("vin") vin: kotlin.String): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/active-ventilation/stop")
    suspend fun stopSolbeVo(@Path("vin") vin: kotlin.String): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/stop")
    suspend fun stopAirConditioning(@Path("vin") vin: kotlin.String): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/auxiliary-heating/stop")
    suspend fun stopBelroZo(@Path("vin") vin: kotlin.String): Response<Unit>

    /**
     * @param vin VIN of the car
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/air-conditioning/{vin}/stop-window-heating")
    suspend fun stopWindowHeating(@Path("vin") vin: kotlin.String): Response<Unit>

}
