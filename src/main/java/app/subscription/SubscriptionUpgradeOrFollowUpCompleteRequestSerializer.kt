// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import app.consent3.LegalText
import app.consent3.LegalTextSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubscriptionUpgradeOrFollowUpCompleteRequestSerializer : GeneratedSerializer<SubscriptionUpgradeOrFollowUpCompleteRequest> {
    /**
     * Element order sets the indices 0 to 3 used by deserialize and serialize; only vin is
     * optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.SubscriptionUpgradeOrFollowUpCompleteRequest") {
            element("tariffId", String.Companion.serializer().descriptor)
            element("documents", ListSerializer(LegalTextSerializer).descriptor)
            element("action", ActivationRequestType.Companion.serializer().descriptor)
            // isOptional lets input omit vin, and the nullable descriptor lets it carry an
            // explicit null.
            element("vin", String.Companion.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Mixes the companion's list and action serializers in slots 1 and 2 with String serializers
     * built here, in descriptor order; the last one is nullable to match vin.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SubscriptionUpgradeOrFollowUpCompleteRequest.Companion.childSerializers
        return arrayOf(
            String.Companion.serializer(), serializers[1]!!, serializers[2]!!,
            String.Companion.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionUpgradeOrFollowUpCompleteRequest {
        val descriptor = this.descriptor
        val serializers = SubscriptionUpgradeOrFollowUpCompleteRequest.Companion.childSerializers
        val beginStructure = decoder.beginStructure(descriptor)

        var tariffId: String? = null
        var documents: List<LegalText>? = null
        var action: ActivationRequestType? = null
        var vin: String? = null
        // Bit mask of decoded elements: 1, 2, 4 and 8 for indices 0 to 3.
        var seen = 0

        var loop = false
        while (loop.not()) {
            // Elements may come in any order until DECODE_DONE; an index outside 0 to 3 throws
            // UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    loop = true
                }
                0 -> {
                    tariffId = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Unchecked cast because the companion array is typed KSerializer<*>; the
                    // current value is passed as previousValue for a repeated key.
                    documents = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1]!!, documents) as List<LegalText>
                    seen = seen or 2
                }
                2 -> {
                    action = beginStructure.decodeSerializableElement(descriptor, 2, serializers[2]!!, action) as ActivationRequestType
                    seen = seen or 4
                }
                3 -> {
                    // Decodes through the nullable path, so an explicit null in input leaves vin
                    // null just as a missing key does.
                    vin = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.Companion.serializer(), vin)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // Only "vin" may be absent
        if ((seen and 7) != 7) {
            // Example: a payload with tariffId and action but no documents gives seen 5, and 5 and
            // 7 is 5, not 7, so documents is reported missing; vin's bit 8 lies outside the mask.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! cannot throw after the mask check; vin is passed as is because it may be null.
        return SubscriptionUpgradeOrFollowUpCompleteRequest(tariffId!!, documents!!, action!!, vin)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionUpgradeOrFollowUpCompleteRequest) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.component1())
        // Reads the companion array directly, so these casts must agree with the types in slots 1
        // and 2.
        beginStructure.encodeSerializableElement(descriptor, 1, SubscriptionUpgradeOrFollowUpCompleteRequest.Companion.childSerializers[1] as KSerializer<List<LegalText>>, value.component2())
        beginStructure.encodeSerializableElement(descriptor, 2, SubscriptionUpgradeOrFollowUpCompleteRequest.Companion.childSerializers[2] as KSerializer<ActivationRequestType>, value.component3())
        // A null vin is left out unless the format asks to encode defaults; deserialize restores
        // it as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.component4() != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.Companion.serializer(), value.component4())
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because the request class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
