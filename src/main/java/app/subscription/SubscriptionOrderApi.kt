package app.subscription

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The subscription backend's order endpoint: a new tariff subscription. The path is an assumption: no file of the
 * project names it; it follows the documents API beside it ("subscriptions/documents/{id}").
 */
interface SubscriptionOrderApi {
    @Headers("X-Api-Version: 1")
    @POST("subscriptions")
    suspend fun subscribe(@Body request: SubscriptionRequest): Result<Unit, BffError>
}
