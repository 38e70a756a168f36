/*
 * Retrofit endpoint that creates a user's session and decodes replies as SessionResponseDto.
 */
package cz.prinenix.api.vas

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionApi {

    /**
     * Create VAS session
     * 
     * @return [SessionResponseDto]
     */
    @POST("auth/users/{user_id}/session")
    suspend fun createSessionRequest(
        @Path("user_id") userId: String,
        @Body body: SessionRequestDto? = null
    ): Response<SessionResponseDto>
}
