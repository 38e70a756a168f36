package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit interface; each call suspends and returns the raw Response, so HTTP error statuses
 * arrive as values to check rather than as thrown exceptions. Update (POST) needs the current
 * S-PIN, reset (PUT) sends only the new one.
 */
interface SpinApi {

    /**
     * Verify whether the SPin is correct.
     *
     * @param [spinDto] the S-PIN to verify
     * @return [SpinVerificationResultDto]
     */
    @POST("api/v1/spin/verify")
    suspend fun verifySpin(@Body spinDto: SpinDto): Response<SpinVerificationResultDto>

    /**
     * Get all current information about the current spin state.
     * 
     * @return [SpinStatusDto]
     */
    @GET("api/v1/spin/status")
    suspend fun getSpinStatus(): Response<SpinStatusDto>

    /**
     * Update a predefined spin.
     *
     * @param [spinUpdateDto] the current and the new S-PIN
     * @return [Unit]
     */
    @POST("api/v1/spin")
    suspend fun updateSpin(@Body spinUpdateDto: SpinUpdateDto): Response<Unit>

    /**
     * Reset the spin.
     *
     * @param [newSpinDto] the new S-PIN
     * @return [Unit]
     */
    @PUT("api/v1/spin")
    suspend fun resetSPin(@Body newSpinDto: NewSpinDto): Response<Unit>

}
