package app.subscription.model

import kotlinx.serialization.Serializable

@Serializable(with = HeadlessSubscriptionGetResponseSerializer::class)
internal data class HeadlessSubscriptionGetResponse(
    val subscription: HeadlessSubscription?
) {
    // Used by the serializer; the element is optional and stays null when absent
    internal constructor(seen: Int, subscription: HeadlessSubscription?) :
        this(if ((seen and 1) == 0) null else subscription)
}
