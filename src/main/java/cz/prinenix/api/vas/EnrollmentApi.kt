/*
 * Retrofit endpoint that posts a one-time key to be checked for one user's vehicle.
 */
package cz.prinenix.api.vas

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EnrollmentApi {

    /**
     * Send one time key for checking
     */
    @POST("api/v1/users/{user_id}/vehicles/{vin}/check")
    suspend fun checkOneTimeKeyRequest(
        @Path("user_id") userId: String,
        @Path("vin") vin: String,
        @Body body: CheckOneTimeKeyRequestDto
    ): Response<ResponseBody>
}
