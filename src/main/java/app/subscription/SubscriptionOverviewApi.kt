package app.subscription

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The subscription backend's overview of the subscription [id]: the running subscription with its tariff and time
 * left, the follow-up subscription if one is booked ([SubscriptionOverviewResponse]). The path is an assumption: no
 * file of the project names it; it follows the subscription's other calls ("subscriptions/{id}/init").
 */
interface SubscriptionOverviewApi {
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/{id}")
    suspend fun getSubscriptionOverview(@Path("id") id: String): Result<SubscriptionOverviewResponse, BffError>
}
