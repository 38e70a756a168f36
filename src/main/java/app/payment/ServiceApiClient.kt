package app.payment

import app.subscription.SubscriptionOrderApi
import app.subscription.SubscriptionRequest
import app.ui10.unwrapResult
import retrofit2.Retrofit

/**
 * The subscription flow's backend client (the flows resolve it from their scope; SubscriptionSubmitter sends the
 * order through it): the order goes to [SubscriptionOrderApi] and comes back as a kotlin Result (a backend error or
 * a failed call is the failure). The backend's other calls (an upgrade's completion, a subscription's overview:
 * SubscriptionChangeCalls) go to their APIs over the same Retrofit ([service]). The SDK's locator holds one
 * (app.module.ApiModule).
 */
class ServiceApiClient(private val api: SubscriptionOrderApi, private val retrofit: Retrofit? = null) {

    /** Over the flow's Retrofit. */
    constructor(retrofit: Retrofit) : this(retrofit.create(SubscriptionOrderApi::class.java), retrofit)

    suspend fun submitSubscription(request: SubscriptionRequest): Result<Unit> = api.subscribe(request).unwrapResult()

    /** Another of the subscription backend's APIs, over this client's Retrofit. */
    fun <T> service(type: Class<T>): T =
        checkNotNull(retrofit) { "This ServiceApiClient was built without a Retrofit" }.create(type)
}
