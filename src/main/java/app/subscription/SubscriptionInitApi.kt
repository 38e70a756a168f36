package app.subscription

import app.consent3.BffError
import app.network.result.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The subscription backend's start of a checkout: the tariffs offered for the car [vin] (the subscribe flow's; none
 * for a car without ZENSANIA_TARIFFS) with the legal documents, the shipping countries, the user's legal country,
 * whether a tax number is needed and the stored payment option ([SubscriptionInitResponse]). The path is an
 * assumption: no file of the project names it; it follows the documents API beside it ("subscriptions/documents/{id}").
 */
interface SubscriptionInitApi {
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/init")
    suspend fun initSubscription(@Query("vin") vin: String?): Result<SubscriptionInitResponse, BffError>

    /**
     * The start of an upgrade or follow-up of the subscription [id]: the tariffs it can move to, the legal
     * documents, the stored payment option and the follow-up's start date. Path assumed likewise.
     */
    @Headers("X-Api-Version: 1")
    @GET("subscriptions/{id}/upgrade/init")
    suspend fun initSubscriptionUpgradeOrFollowUp(@Path("id") id: String): Result<SubscriptionUpgradeInitResponse, BffError>
}
