/*
 * Retrofit service that posts one FeedbackDto and returns only the HTTP response.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    @POST("api/v1/feedbacks")
    suspend fun createFeedback(@Body feedbackDto: FeedbackDto): Response<Unit>
}
