// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object HeadlessSubscriptionGetResponseSerializer :
    GeneratedSerializer<HeadlessSubscriptionGetResponse> {
    /**
     * The single element is marked optional (true), so input without it is accepted and yields a
     * null subscription.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.sdk.headless.subscription.internal.models.HeadlessSubscriptionGetResponse", this, 1).apply {
            addElement("subscription", true)
        }

    /**
     * Element serializers in descriptor order; the nullable wrapper lets an explicit null
     * subscription be written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HeadlessSubscriptionSerializer.nullable,
        )
    }

    /**
     * Reads element indices until decodeElementIndex returns -1, recording index 0 as bit 1 in
     * seen; the response constructor uses that bit to keep or drop the value.
     */
    override fun deserialize(decoder: Decoder): HeadlessSubscriptionGetResponse {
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
                    // The previous value is passed in, so a repeated key is decoded with the
                    // earlier result as its old value.
                    subscription = composite.decodeNullableSerializableElement(descriptor, 0, HeadlessSubscriptionSerializer, subscription)
                    seen = seen or 1
                }

                else -> {
                    // Any index other than 0 or -1 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the result is built, so the format consumes the object's
        // end first.
        composite.endStructure(descriptor)
        return HeadlessSubscriptionGetResponse(
            seen,
            subscription
        )
    }

    override fun serialize(encoder: Encoder, value: HeadlessSubscriptionGetResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null subscription is skipped unless the format asks for defaults; with default
        // encoding off, a null subscription produces an empty object.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.subscription != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, HeadlessSubscriptionSerializer, value.subscription)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
