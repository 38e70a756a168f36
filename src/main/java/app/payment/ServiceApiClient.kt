package app.payment

import app.subscription.SubscriptionOrderApi
import app.subscription.SubscriptionRequest
import app.subscription.SubscriptionOverviewApi
import app.subscription.SubscriptionOverviewResponse
import app.subscription.SubscriptionUpgradeApi
import app.subscription.SubscriptionUpgradeOrFollowUpCompleteRequest
import app.ui10.unwrapResult
import retrofit2.Retrofit

/**
 * The subscription flow's backend client (the flows resolve it from their scope; SubscriptionSubmitter sends the
 * order through it): the order goes to [SubscriptionOrderApi] and comes back as a kotlin Result (a backend error or
 * a failed call is the failure); an upgrade or follow-up of a subscription is completed through [SubscriptionUpgradeApi], a subscription's overview
 * comes from [SubscriptionOverviewApi]. The SDK's locator holds one (app.module.ApiModule), over its Retrofit.
 */
class ServiceApiClient(
    private val api: SubscriptionOrderApi,
    private val upgradeApi: SubscriptionUpgradeApi,
    private val overviewApi: SubscriptionOverviewApi,
) {

    /** Over the flow's Retrofit. */
    constructor(retrofit: Retrofit) : this(
        retrofit.create(SubscriptionOrderApi::class.java),
        retrofit.create(SubscriptionUpgradeApi::class.java),
        retrofit.create(SubscriptionOverviewApi::class.java),
    )

    suspend fun submitSubscription(request: SubscriptionRequest): Result<Unit> = api.subscribe(request).unwrapResult()

    /** Completes the upgrade or follow-up of the subscription [subscriptionId]; the answer is the subscription as changed. */
    suspend fun completeUpgradeOrFollowUp(
        subscriptionId: String,
        request: SubscriptionUpgradeOrFollowUpCompleteRequest,
    ): Result<SubscriptionOverviewResponse> =
        upgradeApi.completeSubscriptionUpgradeOrFollowUp(subscriptionId, request).unwrapResult()

    /** The overview of the subscription [id] (the running tariff and a booked follow-up). */
    suspend fun getTariff(id: String): Result<SubscriptionOverviewResponse> =
        overviewApi.getSubscriptionOverview(id).unwrapResult()

    /** [getTariff] under the name the overview's loading effects use. */
    suspend fun fetchTariff(id: String): Result<Any?> = getTariff(id)
}
