// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serialization.InstantTimestamp
import app.charging.subscription.LanveZo as LanveZoInfo
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantTimestampSerializer

/** The serializer of the subscription's partner part ([LanveZoInfo]). */
private val LanveZoInfoSerializer: KSerializer<LanveZoInfo> = LanveZoInfo.serializer()

/**
 * Reads and writes HeadlessSubscription as a six-element structure. Decoding collects values and a
 * bit mask, and the model's second constructor enforces that every element was present.
 */
internal object HeadlessSubscriptionSerializer : GeneratedSerializer<HeadlessSubscription> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.sdk.headless.subscription.internal.models.HeadlessSubscription", this, 6).apply {
            // All six elements are marked non-optional, so decoding fails if any is absent,
            // including the nullable lanveZo.
            addElement("status", false)
            // Element indices 0 to 5 must stay aligned with childSerializers, the when branches in
            // deserialize and the bits checked by the constructor.
            addElement("displayName", false)
            addElement("id", false)
            addElement("expiryDate", false)
            addElement("isLanveZoCapable", false)
            addElement("lanveZo", false)
        }

    // status comes from HeadlessSubscription.serializers[0], expiryDate uses the ISO-8601 instant
    // serializer, and lanveZo is wrapped nullable so null can be encoded explicitly.
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HeadlessSubscription.serializers[0]!!,
            String.serializer(),
            String.serializer(),
            InstantTimestampSerializer,
            Boolean.serializer(),
            LanveZoInfoSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): HeadlessSubscription {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // A shared array in which only index 0 is non-null; it supplies the status serializer.
        val serializers = HeadlessSubscription.serializers
        var seen = 0
        var status: CarStatus? = null
        var displayName: String? = null
        var id: String? = null
        var expiryDate: InstantTimestamp? = null
        // This default never reaches a result: if bit 16 is unset, the constructor throws.
        var isLanveZoCapable = false
        var lanveZo: LanveZoInfo? = null
        var reading = 1
        // Each decoded index sets bit 1 shl index in seen. For example, reading every element
        // except lanveZo gives 31, which lacks 32 and fails the constructor's check.
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    status = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0]!!,
                        status
                    )
                    seen = seen or 1
                }

                1 -> {
                    // Strings use the primitive element decoder, so indices 1 and 2 need no
                    // serializer entry.
                    displayName = composite.decodeStringElement(
                        descriptor,
                        1
                    )
                    seen = seen or 2
                }

                2 -> {
                    id = composite.decodeStringElement(
                        descriptor,
                        2
                    )
                    seen = seen or 4
                }

                3 -> {
                    // The instant serializer parses an ISO-8601 string, and a malformed string
                    // fails here.
                    expiryDate =
                        composite.decodeSerializableElement(descriptor, 3, InstantTimestampSerializer, expiryDate)
                    seen = seen or 8
                }

                4 -> {
                    isLanveZoCapable = composite.decodeBooleanElement(
                        descriptor,
                        4
                    )
                    seen = seen or 16
                }

                5 -> {
                    // The nullable decoder accepts an explicit null, but the key must still appear
                    // because bit 32 is required.
                    lanveZo = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        LanveZoInfoSerializer,
                        lanveZo
                    )
                    seen = seen or 32
                }

                else -> {
                    // Any index outside 0 to 5 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction, so missing-field errors come only after the
        // whole object is consumed.
        composite.endStructure(descriptor)
        // Passes the mask and raw values; the constructor throws MissingFieldException when any of
        // the six bits is unset.
        return HeadlessSubscription(
            seen,
            status,
            displayName,
            id,
            expiryDate,
            isLanveZoCapable,
            lanveZo
        )
    }

    override fun serialize(encoder: Encoder, value: HeadlessSubscription) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Every element is always written, including lanveZo when null, to match the
        // required descriptor.
        composite.encodeSerializableElement(descriptor, 0, HeadlessSubscription.serializers[0]!!, value.status)
        composite.encodeStringElement(descriptor, 1, value.displayName)
        composite.encodeStringElement(descriptor, 2, value.id)
        composite.encodeSerializableElement(descriptor, 3, InstantTimestampSerializer, value.expiryDate)
        composite.encodeBooleanElement(descriptor, 4, value.isLanveZoCapable)
        // lanveZo is written even when null, so reading the output back sets bit 32 and passes the
        // required check.
        composite.encodeNullableSerializableElement(descriptor, 5, LanveZoInfoSerializer, value.lanveZo)
        composite.endStructure(descriptor)
    }

    // The type has no generic parameters, so the array is empty.
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
