// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object SubscriptionOverviewResponseSerializer : GeneratedSerializer<SubscriptionOverviewResponse> {
    /**
     * Element indices 0, 1 and 2 declared here are the indices deserialize and serialize switch
     * on, so reordering elements means changing both methods.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.SubscriptionOverviewResponse") {
            element("activeSubscription", ActiveSubscriptionSerializer.descriptor)
            element("isUpgradeOrFollowUpAvailable", Boolean.Companion.serializer().descriptor)
            // Optional, so input without this key still decodes and leaves followUpSubscription
            // null.
            element("followUpSubscription", FollowUpSubscriptionSerializer.nullable.descriptor, isOptional = true)
        }

    /**
     * Same order as the descriptor's elements; the third entry is nullable so an explicit null
     * value also decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ActiveSubscriptionSerializer, Boolean.Companion.serializer(),
            FollowUpSubscriptionSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionOverviewResponse {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var activeSubscription: ActiveSubscription? = null
        var followUpSubscription: FollowUpSubscription? = null
        var followUpAvailable: Boolean? = null
        // Bit mask of decoded elements: 1 for index 0, 2 for index 1, 4 for index 2.
        var seen = 0
        var quit = false
        // Runs until the decoder reports DECODE_DONE; elements may arrive in any order, and an
        // index outside 0 to 2 throws UnknownFieldException.
        while (quit.not()) {
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    quit = true
                }
                0 -> {
                    // The earlier value is passed as previousValue, so a repeated key goes through
                    // the decoder's own handling of existing values.
                    activeSubscription = beginStructure.decodeSerializableElement(descriptor, 0, ActiveSubscriptionSerializer, activeSubscription)
                    seen = seen or 1
                }
                1 -> {
                    followUpAvailable = beginStructure.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    followUpSubscription = beginStructure.decodeNullableSerializableElement(descriptor, 2,
                        FollowUpSubscriptionSerializer, followUpSubscription)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // The first two elements are required
        if ((seen and 3) != 3) {
            // Example: input holding only activeSubscription gives seen 1, and 1 and 3 is 1, not
            // 3, so the exception reports the flag at index 1 as missing; the optional bit 4 lies
            // outside the mask.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // These !! cannot throw because the mask check above proved both elements were decoded,
        // and their serializers return non-null values.
        return SubscriptionOverviewResponse(activeSubscription!!, followUpAvailable!!, followUpSubscription)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionOverviewResponse) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, ActiveSubscriptionSerializer, value.component1())
        beginStructure.encodeBooleanElement(descriptor, 1, value.component2())
        // Writes followUpSubscription when it is non-null or when the format asks for defaults;
        // otherwise the key is left out, which deserialize turns back into null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.component3() != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2,
                FollowUpSubscriptionSerializer, value.component3())
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because SubscriptionOverviewResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
