// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Element indices 0 to 3 are conditions, disclaimer, showInTariffConfirmation and title, and
 * childSerializers, deserialize and serialize all rely on that numbering.
 */
@OptIn(InternalSerializationApi::class)
object ConditionsSectionSerializer : GeneratedSerializer<ConditionsSection> {
    /**
     * Empty because ConditionsSection has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Only title is optional; disclaimer must appear in the input even though its value may be
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "veltenor.charging.multicharge.kitten.subscription.models.ConditionsSection", this, 4
    ).apply {
        addElement("conditions", isOptional = false)
        addElement("disclaimer", isOptional = false)
        addElement("showInTariffConfirmation", isOptional = false)
        addElement("title", isOptional = true)
    }

    /**
     * Order must match the descriptor; index 0 reuses the list serializer kept on
     * ConditionsSection, so both paths share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        ConditionsSection.serializers[0]!!,
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): ConditionsSection {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializerArray = ConditionsSection.serializers
        var flag = true
        // Bit i is set once element i is read, and the check after the loop compares these bits
        // with the required mask.
        var seen = 0
        var disclaimer: String? = null
        var conditions: List<Condition>? = null
        var title: String? = null
        var showInTariffConfirmation = false

        while (flag) {
            // Elements may arrive in any order; any index outside 0..3, such as
            // CompositeDecoder.UNKNOWN_NAME, ends in UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    seen = seen or (1 shl 0)
                    // The previous value is passed so a format may merge a repeated element into
                    // what was already read.
                    @Suppress("UNCHECKED_CAST")
                    conditions = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, serializerArray[0]!!, conditions
                    ) as List<Condition>
                }

                1 -> {
                    seen = seen or (1 shl 1)
                    disclaimer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, (String.serializer()),
                        disclaimer
                    ) as String?
                }

                2 -> {
                    seen = seen or (1 shl 2)
                    showInTariffConfirmation = compositeDecoder.decodeBooleanElement(descriptor, 2)
                }

                3 -> {
                    seen = seen or (1 shl 3)
                    title =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 3, (String.serializer()),
                            title
                        ) as String?
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input holding only conditions and title leaves seen = 1 or 8 = 9; 9 and 7 = 1,
        // so the check below throws and names disclaimer and showInTariffConfirmation as missing.
        compositeDecoder.endStructure(descriptor)

        // conditions, disclaimer and showInTariffConfirmation are required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)

        // The constructor takes an ArrayList, so the decoded list is cast to one; conditions is
        // non-null here because bit 0 passed the check.
        return ConditionsSection(
            disclaimer = disclaimer,
            title = title,
            conditions = conditions!! as ArrayList<Condition>,
            showInTariffConfirmation = showInTariffConfirmation
        )
    }

    override fun serialize(encoder: Encoder, value: ConditionsSection) {
        val compositeEncode = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        compositeEncode.encodeSerializableElement(
            descriptor,
            0,
            ConditionsSection.serializers[0] as KSerializer<List<Condition>>,
            value.conditions
        )
        // disclaimer is written even when null, because the descriptor marks it as required.
        compositeEncode.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.disclaimer
        )
        compositeEncode.encodeBooleanElement(descriptor, 2, value.showInTariffConfirmation)
        // title is skipped when null unless the format asks for default values to be written,
        // which matches its optional flag in the descriptor.
        if (compositeEncode.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
            compositeEncode.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.title
            )
        }

        compositeEncode.endStructure(descriptor);
    }
}
