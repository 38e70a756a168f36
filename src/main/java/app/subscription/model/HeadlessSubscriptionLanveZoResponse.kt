/*
 * Wraps one required subscription; the serializer-facing constructor checks that its element was
 * decoded before unwrapping it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.subscription.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HeadlessSubscriptionLanveZoResponseSerializer::class)
internal data class HeadlessSubscriptionLanveZoResponse(
    val subscription: HeadlessSubscription
) {
    // Used by the serializer; fails unless the subscription element was decoded
    internal constructor(seen: Int, subscription: HeadlessSubscription?) : this(
        kotlin.run {
            // Bit 1 is set only when the element was read; an empty object gives seen 0 and fails
            // here.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, HeadlessSubscriptionLanveZoResponseSerializer.descriptor)
            }
            subscription!!
        }
    )
}
