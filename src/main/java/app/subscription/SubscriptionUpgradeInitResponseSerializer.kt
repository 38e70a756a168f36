// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.subscription.DocumentItem as Tariff
import consent.models.SubscriptionConsentDocument as Document

@OptIn(InternalSerializationApi::class)
object SubscriptionUpgradeInitResponseSerializer : GeneratedSerializer<SubscriptionUpgradeInitResponse> {
    /**
     * Element order here sets the indices 0 to 3 that deserialize and serialize use; none is
     * optional, so every element must be present.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.SubscriptionUpgradeInitResponse") {
            element("tariffs", ListSerializer(Tariff.Companion.serializer()).descriptor)
            element("documents", ListSerializer(Document.Companion.serializer()).descriptor)
            element("paymentOption", PaymentOption.Companion.serializer().descriptor)
            element("formattedFollowUpStartDate", String.Companion.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reuses the companion's list serializers; the !! on slots 0 and 1 depends on those
        // entries staying non-null, while slots 2 and 3 are built here because the companion holds
        // null.
        val serializers = SubscriptionUpgradeInitResponse.Companion.childSerializers
        return arrayOf(serializers[0]!!, serializers[1]!!, PaymentOption.Companion.serializer(), String.Companion.serializer())
    }

    override fun deserialize(decoder: Decoder): SubscriptionUpgradeInitResponse {
        val descriptor = this.descriptor
        val serializers = SubscriptionUpgradeInitResponse.Companion.childSerializers
        val beginStructure = decoder.beginStructure(descriptor)
        var paymentOption: PaymentOption? = null
        var quit = false
        var tariffs: List<Tariff>? = null
        var documents: List<Document>? = null
        var formattedFollowUpStartDate: String? = null
        // Bit mask of decoded elements: 1, 2, 4 and 8 for indices 0 to 3.
        var seen = 0
        while (quit.not()) {
            // Elements may come in any order; an index outside 0 to 3 throws
            // UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    quit = true
                }
                0 -> {
                    // The cast is unchecked because the companion array is typed KSerializer<*>;
                    // passing the current tariffs lets a repeated key reach the decoder's
                    // previousValue handling.
                    tariffs = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0]!!, tariffs) as List<Tariff>
                    seen = seen or 1
                }
                1 -> {
                    documents = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1]!!, documents) as List<Document>
                    seen = seen or 2
                }
                2 -> {
                    paymentOption = beginStructure.decodeSerializableElement(descriptor, 2,
                        PaymentOption.Companion.serializer(), paymentOption)
                    seen = seen or 4
                }
                3 -> {
                    formattedFollowUpStartDate = beginStructure.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // All four elements are required
        if ((seen and 15) != 15) {
            // Example: a payload lacking only formattedFollowUpStartDate gives seen 7, and 7 and
            // 15 is 7, not 15, so the exception reports element 3 as missing.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // These !! cannot throw after the mask check, since every element was decoded by a
        // serializer that returns non-null values.
        return SubscriptionUpgradeInitResponse(tariffs!!, documents!!, paymentOption!!, formattedFollowUpStartDate!!)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionUpgradeInitResponse) {
        val descriptor = this.descriptor
        val serializers = SubscriptionUpgradeInitResponse.Companion.childSerializers
        val beginStructure = encoder.beginStructure(descriptor)
        // Every element is written unconditionally because none has a default; the casts restore
        // the element types lost in the companion's KSerializer<*> array.
        beginStructure.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<Tariff>>, value.component1())
        beginStructure.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<Document>>, value.component2())
        beginStructure.encodeSerializableElement(descriptor, 2, PaymentOption.Companion.serializer(),
            value.component3())
        beginStructure.encodeStringElement(descriptor, 3, value.component4())
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because SubscriptionUpgradeInitResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
