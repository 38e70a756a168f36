package app.payment

import app.subscription.SubscriptionOrderApi
import app.subscription.SubscriptionRequest
import app.ui10.unwrapResult
import retrofit2.Retrofit

/**
 * The subscription flow's backend client (the flows resolve it from their scope; SubscriptionSubmitter sends the
 * order through it): the order goes to [SubscriptionOrderApi] and comes back as a kotlin Result (a backend error or
 * a failed call is the failure).
 */
class ServiceApiClient(private val api: SubscriptionOrderApi) {

    /** Over the flow's Retrofit. */
    constructor(retrofit: Retrofit) : this(retrofit.create(SubscriptionOrderApi::class.java))

    suspend fun submitSubscription(request: SubscriptionRequest): Result<Unit> = api.subscribe(request).unwrapResult()
}
