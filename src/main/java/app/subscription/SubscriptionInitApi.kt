package app.subscription

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The subscription backend's start of a checkout: the tariffs offered for [id] (the subscription the flow opens)
 * with the legal documents, the shipping countries, the user's legal country, whether a tax number is needed and
 * the stored payment option ([SubscriptionInitResponse]). The path is an assumption: no file of the project names
 * it; it follows the documents API beside it ("subscriptions/documents/{id}").
 */
interface SubscriptionInitApi {
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/{id}/init")
    suspend fun initSubscription(@Path("id") id: String): Result<SubscriptionInitResponse, BffError>

    /**
     * The start of an upgrade or follow-up of the subscription [id]: the tariffs it can move to, the legal
     * documents, the stored payment option and the follow-up's start date. Path assumed like the one above.
     */
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/{id}/upgrade/init")
    suspend fun initSubscriptionUpgradeOrFollowUp(@Path("id") id: String): Result<SubscriptionUpgradeInitResponse, BffError>
}
