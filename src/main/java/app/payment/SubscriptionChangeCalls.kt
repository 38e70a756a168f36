package app.payment

import app.subscription.SubscriptionOverviewApi
import app.subscription.SubscriptionOverviewResponse
import app.subscription.SubscriptionUpgradeApi
import app.subscription.SubscriptionUpgradeOrFollowUpCompleteRequest
import app.ui10.unwrapResult

/** Completes the upgrade or follow-up of the subscription [subscriptionId]; the answer is the subscription as changed. */
suspend fun ServiceApiClient.completeUpgradeOrFollowUp(
    subscriptionId: String,
    request: SubscriptionUpgradeOrFollowUpCompleteRequest,
): Result<SubscriptionOverviewResponse> =
    service(SubscriptionUpgradeApi::class.java).completeSubscriptionUpgradeOrFollowUp(subscriptionId, request).unwrapResult()

/** The overview of the subscription [id] (the running tariff and a booked follow-up). */
suspend fun ServiceApiClient.getTariff(id: String): Result<SubscriptionOverviewResponse> =
    service(SubscriptionOverviewApi::class.java).getSubscriptionOverview(id).unwrapResult()

/** [getTariff] under the name the overview's loading effects use. */
suspend fun ServiceApiClient.fetchTariff(id: String): Result<Any?> = getTariff(id)
