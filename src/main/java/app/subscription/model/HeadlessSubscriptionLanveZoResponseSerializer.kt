// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object HeadlessSubscriptionLanveZoResponseSerializer :
    GeneratedSerializer<HeadlessSubscriptionLanveZoResponse> {
    /**
     * The one element is marked required (false), unlike the get response, so an absent
     * subscription is an error, not null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.sdk.headless.subscription.internal.models.HeadlessSubscriptionLanveZoResponse", this, 1).apply {
            addElement("subscription", false)
        }

    /**
     * Non-nullable serializer, because the element must be present and hold a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HeadlessSubscriptionSerializer,
        )
    }

    /**
     * Loops over element indices until -1 and sets bit 1 in seen when index 0 arrives; the
     * response constructor then throws a missing-field error if the bit is unset.
     */
    override fun deserialize(decoder: Decoder): HeadlessSubscriptionLanveZoResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var reading = 1
        var subscription: HeadlessSubscription? = null
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    // A repeated key overwrites the value, with the previous one passed as the old
                    // value.
                    subscription = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        HeadlessSubscriptionSerializer,
                        subscription
                    )
                    seen = seen or 1
                }

                else -> {
                    // Indices other than 0 are not in this descriptor and abort decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closing precedes construction, so the whole object is consumed before any missing-field
        // check runs.
        composite.endStructure(descriptor)
        return HeadlessSubscriptionLanveZoResponse(
            seen,
            subscription
        )
    }

    override fun serialize(encoder: Encoder, value: HeadlessSubscriptionLanveZoResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Always written, since the value cannot be null.
        composite.encodeSerializableElement(descriptor, 0, HeadlessSubscriptionSerializer, value.subscription)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
