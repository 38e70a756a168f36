/*
 * Retrofit endpoints that fetch a user's status for one vehicle. Each returns the raw Response so
 * callers can check the HTTP status first.
 */
package cz.prinenix.api.vas

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StatusApi {
    /**
     * userId fills the path segment, while vin and requestedSteps become query parameters.
     */
    @GET("auth/users/{user_id}/status")
    suspend fun getUserStatus(
        @Path("user_id") userId: String,
        @Query("vin") vin: String,
        @Query("requestedSteps") requestedSteps: String,
    ): Response<UserStatusResponseDto>

    /**
     * Takes the same parameters; only the path and the response model differ.
     */
    @GET("auth/V2/users/{user_id}/status")
    suspend fun getUserStatusV2(
        @Path("user_id") userId: String,
        @Query("vin") vin: String,
        @Query("requestedSteps") requestedSteps: String,
    ): Response<UserStatusResponseV2Dto>
}
