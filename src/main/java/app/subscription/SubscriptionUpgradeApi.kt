package app.subscription

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The subscription backend's completion of an upgrade or follow-up of the subscription [id]: the tariff chosen, the
 * documents accepted and whether it starts at once or after the current tariff ([SubscriptionUpgradeOrFollowUpCompleteRequest]);
 * the answer is the subscription as changed. The path is an assumption: no file of the project names it; it follows
 * the upgrade's start beside it ("subscriptions/{id}/upgrade/init", SubscriptionInitApi).
 */
interface SubscriptionUpgradeApi {
    @Headers("X-Api-Version: 1")
    @POST("subscriptions/{id}/upgrade/complete")
    suspend fun completeSubscriptionUpgradeOrFollowUp(
        @Path("id") id: String,
        @Body request: SubscriptionUpgradeOrFollowUpCompleteRequest,
    ): Result<SubscriptionOverviewResponse, BffError>
}
