// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TariffSerializer : GeneratedSerializer<DocumentItem> {
    /**
     * Eleven elements, indices 0 to 10; element n matches bit 1 shl n in seen, and indices 2, 4
     * and 5 also index DocumentItem.fieldSerializers.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is a fixed string, independent of the Kotlin class name DocumentItem.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.Tariff", this, 11)
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("name", false)
        pluginGeneratedSerialDescriptor.addElement("legalDisclaimers", false)
        pluginGeneratedSerialDescriptor.addElement("subscriptionMonthlyFee", false)
        pluginGeneratedSerialDescriptor.addElement("conditionsSummary", false)
        pluginGeneratedSerialDescriptor.addElement("conditionsDetails", false)
        pluginGeneratedSerialDescriptor.addElement("canBeUsedForUpgrade", false)
        pluginGeneratedSerialDescriptor.addElement("canBeUsedForFollowUp", false)
        pluginGeneratedSerialDescriptor.addElement("localizedPdfLinkLabel", false)
        // Only promotionText (9) and description (10) are optional; if any earlier element is
        // missing, DocumentItem's constructor throws.
        pluginGeneratedSerialDescriptor.addElement("promotionText", true)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Order follows the descriptor. The !! rely on slots 2, 4 and 5 of fieldSerializers being
     * non-null; QuantitySerializer fills slot 3, which is null in that array, and the two optional
     * strings use nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldSerializers = DocumentItem.fieldSerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, fieldSerializers[2]!!, QuantitySerializer, fieldSerializers[4]!!, fieldSerializers[5]!!, Boolean.serializer(), Boolean.serializer(), stringSerializer, stringSerializer.nullable, stringSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DocumentItem {
        val beginStructure = decoder.beginStructure(descriptor)
        val fieldSerializers = DocumentItem.fieldSerializers
        var id: String? = null
        var localizedPdfLinkLabel: String? = null
        var legalDisclaimers: List<String>? = null
        var quantity: Quantity? = null
        var conditionsSummary: List<Condition>? = null
        var conditionsDetails: List<ConditionsSection>? = null
        var promotionText: String? = null
        var description: String? = null
        // Both flags start false, but a missing flag never produces that false in an object,
        // because bits 64 and 128 are part of the required mask.
        var canBeUsedForUpgrade = false
        var canBeUsedForFollowUp = false
        var name: String? = null
        var seen = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                // For indices 0 to 2 the bit is set before decoding and elsewhere after; this
                // makes no difference, since a decode that throws aborts the whole call.
                0 -> {
                    seen = seen or 1
                    id = beginStructure.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    seen = seen or 2
                    name = beginStructure.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    seen = seen or 4
                    // These casts check only that the slot is a KSerializer, not its element type,
                    // so slots 2, 4 and 5 must hold the List<String>, List<Condition> and
                    // List<ConditionsSection> serializers respectively.
                    legalDisclaimers = beginStructure.decodeSerializableElement(descriptor, 2, fieldSerializers[2] as KSerializer<List<String>>, legalDisclaimers)
                }
                3 -> {
                    quantity = beginStructure.decodeSerializableElement(descriptor, 3, QuantitySerializer, quantity)
                    seen = seen or 8
                }
                4 -> {
                    conditionsSummary = beginStructure.decodeSerializableElement(descriptor, 4, fieldSerializers[4] as KSerializer<List<Condition>>, conditionsSummary)
                    seen = seen or 16
                }
                5 -> {
                    conditionsDetails = beginStructure.decodeSerializableElement(descriptor, 5, fieldSerializers[5] as KSerializer<List<ConditionsSection>>, conditionsDetails)
                    seen = seen or 32
                }
                6 -> {
                    canBeUsedForUpgrade = beginStructure.decodeBooleanElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    canBeUsedForFollowUp = beginStructure.decodeBooleanElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    localizedPdfLinkLabel = beginStructure.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    // A nullable serializer is used, so an explicit null in the input still sets
                    // bit 512 and yields null.
                    promotionText = beginStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), promotionText)
                    seen = seen or 512
                }
                10 -> {
                    description = beginStructure.decodeNullableSerializableElement(descriptor, 10, String.serializer(), description)
                    seen = seen or 1024
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the object is built, so a failure for missing fields
        // comes only after all input has been consumed.
        beginStructure.endStructure(descriptor)
        // Arguments follow the constructor's order with seen first; quantity fills
        // subscriptionMonthlyFee.
        return DocumentItem(seen, id, name, legalDisclaimers, quantity, conditionsSummary, conditionsDetails, canBeUsedForUpgrade, canBeUsedForFollowUp, localizedPdfLinkLabel, promotionText, description)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DocumentItem) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.id)
        beginStructure.encodeStringElement(descriptor, 1, value.name)
        val fieldSerializers = DocumentItem.fieldSerializers
        beginStructure.encodeSerializableElement(descriptor, 2, fieldSerializers[2] as KSerializer<List<String>>, value.legalDisclaimers)
        beginStructure.encodeSerializableElement(descriptor, 3, QuantitySerializer, value.subscriptionMonthlyFee)
        beginStructure.encodeSerializableElement(descriptor, 4, fieldSerializers[4] as KSerializer<List<Condition>>, value.conditionsSummary)
        beginStructure.encodeSerializableElement(descriptor, 5, fieldSerializers[5] as KSerializer<List<ConditionsSection>>, value.conditionsDetails)
        beginStructure.encodeBooleanElement(descriptor, 6, value.canBeUsedForUpgrade)
        beginStructure.encodeBooleanElement(descriptor, 7, value.canBeUsedForFollowUp)
        beginStructure.encodeStringElement(descriptor, 8, value.localizedPdfLinkLabel)
        // An optional string is written only when it is non-null or the format asks to encode
        // defaults; an omitted one decodes to null because its bit stays clear.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.promotionText != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.promotionText)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.description != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.description)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because DocumentItem has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
