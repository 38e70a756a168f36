package app.subscription2

import app.subscription.ActiveSubscription
import app.subscription.FollowUpSubscription
import app.subscription.SubscriptionOverviewResponse
import app.welvivia.detail.FunctionReferenceAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.loadingcontent.ErrorUiStateContent

// The names the subscription overview's view model reads, over the backend answer's fields.

/** The running subscription of the overview. */
val SubscriptionOverviewResponse.subscription: ActiveSubscription get() = activeSubscription

/** The upgrade/follow-up header shows when an upgrade or a follow-up can be booked. */
val SubscriptionOverviewResponse.isUpgradeOrFollowUpHeaderVisible: Boolean get() = isUpgradeOrFollowUpAvailable

val ActiveSubscription.timeRemaining get() = remainingTime

/** Whether auto renewal can be cancelled (null: the renewal is not known, its CTA is hidden). */
val ActiveSubscription.autoRenewal: Boolean? get() = isCancellingAutoRenewalEnabled

val ActiveSubscription.cancellationUrl: String get() = cancelSubscriptionUrl

/** A follow-up's time text is its formatted start. */
val FollowUpSubscription.timeText: String get() = formattedStartDateTime

val FollowUpSubscription.cancellationPhone: String? get() = customerCarePhone

val FollowUpSubscription.cancellationEmail: String? get() = customerCareEmail

/** The content of a screen that is loading (the marker [ErrorUiStateContent.loading]). */
val ErrorUiStateContent.Loading.initial: ErrorUiStateContent.Loading get() = ErrorUiStateContent.loading

/**
 * The overview's fetch by the tariff id, through the bound reference (its arm 17: the backend's subscription
 * overview of the id, [app.payment.getTariff]); the answer is the call's kotlin Result.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun FunctionReferenceAdapter.invoke(tariffId: String): Result<SubscriptionOverviewResponse> =
    suspendCoroutineUninterceptedOrReturn<Any?> { invoke(tariffId, it) } as Result<SubscriptionOverviewResponse>
