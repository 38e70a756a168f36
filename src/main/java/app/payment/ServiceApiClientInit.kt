package app.payment

import app.subscription.SubscriptionInitApi
import app.subscription.SubscriptionInitResponse
import app.subscription.SubscriptionUpgradeInitResponse
import app.ui10.unwrapResult

/**
 * The checkout's start on the subscription backend, as the bound references of the checkout view models call it
 * (app.welvivia.detail.FunctionReferenceAdapter 23 and 24): [SubscriptionInitApi] over this client's Retrofit, its
 * answer as a kotlin Result (a backend error or a failed call is the failure).
 */
suspend fun ServiceApiClient.initSubscription(id: String?): Result<SubscriptionInitResponse> =
    service(SubscriptionInitApi::class.java).initSubscription(id).unwrapResult()

/** The start of an upgrade or follow-up of the subscription [id], as [initSubscription]. */
suspend fun ServiceApiClient.initSubscriptionUpgradeOrFollowUp(id: String): Result<SubscriptionUpgradeInitResponse> =
    service(SubscriptionInitApi::class.java).initSubscriptionUpgradeOrFollowUp(id).unwrapResult()
