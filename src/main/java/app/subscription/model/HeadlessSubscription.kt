/*
 * Holds one subscription record with six fields and binds it to HeadlessSubscriptionSerializer.
 * The second constructor takes the serializer's bit mask of decoded elements plus nullable raw
 * values. It rejects incomplete input, then unwraps the values into the primary constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.subscription.model

import app.serialization.InstantTimestamp
import app.charging.subscription.LanveZo as LanveZoInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HeadlessSubscriptionSerializer::class)
internal data class HeadlessSubscription(
    val status: CarStatus,
    val displayName: String,
    val id: String,
    val expiryDate: InstantTimestamp,
    val isLanveZoCapable: Boolean,
    val lanveZo: LanveZoInfo?
) {
    // Used by the serializer; fails unless all six elements were decoded
    internal constructor(
        seen: Int,
        status: CarStatus?,
        displayName: String?,
        id: String?,
        expiryDate: InstantTimestamp?,
        isLanveZoCapable: Boolean,
        lanveZo: LanveZoInfo?
    ) : this(
        kotlin.run {
            // Checks the low six bits; e.g. seen 47 lacks bit 16, so isLanveZoCapable is
            // reported missing.
            if (63 != (seen and 0x3f)) {
                // throwMissingFieldException compares the bits absent from seen against mask 63
                // and names those elements from the descriptor.
                throwMissingFieldException(seen, 63, HeadlessSubscriptionSerializer.descriptor)
            }
            // Once every bit has passed, these values were decoded; lanveZo may still be null
            // because its element is nullable.
            status!!
        },
        displayName!!,
        id!!,
        expiryDate!!,
        isLanveZoCapable,
        lanveZo
    )

    companion object {
        // Indexed by element position. Only status at index 0 needs a stored serializer, which the
        // serializer reads through serializers[0]!!.
        val serializers = arrayOf(
            CarStatus.serializer(),
            null,
            null,
            null,
            null,
            null,
        )
    }
}
