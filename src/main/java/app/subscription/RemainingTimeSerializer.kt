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
 * Element indices 0 to 4 are text, localizedLabel, expiresSoon, isHighlighted and description;
 * only description may be absent.
 */
@OptIn(InternalSerializationApi::class)
object RemainingTimeSerializer : GeneratedSerializer<RemainingTime> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "veltenor.charging.multicharge.kitten.subscription.models.RemainingTime",
        this, 5
    ).apply {
        addElement("text", isOptional = false)
        addElement("localizedLabel", isOptional = false)
        addElement("expiresSoon", isOptional = false)
        addElement("isHighlighted", isOptional = false)
        addElement("description", isOptional = true)
    }

    /**
     * Order must match the descriptor, and only the last entry is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): RemainingTime {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var text: String? = null
        var localizedLabel: String? = null
        // The false starting values of the flags never reach the result when a flag is missing,
        // since the mask check throws first.
        var isHighlighted = false
        var description: String? = null
        var flag = true
        var seen = 0
        var expiresSoon: Boolean = false
        while (flag) {
            // Elements may come in any order; index 4 sets bit 16, which the required mask 15
            // ignores.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    seen = seen or (1 shl 0)
                    text = compositeDecoder.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    seen = seen or (1 shl 1)
                    localizedLabel = compositeDecoder.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    seen = seen or (1 shl 2)
                    expiresSoon = compositeDecoder.decodeBooleanElement(descriptor, 2)
                }

                3 -> {
                    seen = seen or (1 shl 3)
                    isHighlighted = compositeDecoder.decodeBooleanElement(descriptor, 3)
                }

                4 -> {
                    seen = seen or (1 shl 4)
                    description =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 4, (String.serializer()),
                            description
                        ) as String?
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input lacking expiresSoon gives seen = 1 or 2 or 8 or 16 = 27; 27 and 15 = 11,
        // not 15, so expiresSoon is reported missing. Without description, seen = 15 passes and
        // description stays null.
        compositeDecoder.endStructure(descriptor)

        // All elements except description are required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // text and localizedLabel are non-null here because bits 0 and 1 passed the check.
        return RemainingTime(
            text = text!!,
            localizedLabel = localizedLabel!!,
            expiresSoon = expiresSoon,
            isHighlighted = isHighlighted,
            description = description
        )
    }

    override fun serialize(encoder: Encoder, value: RemainingTime) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.text)
        compositeEncoder.encodeStringElement(descriptor, 1, value.localizedLabel)
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.expiresSoon)
        compositeEncoder.encodeBooleanElement(descriptor, 3, value.isHighlighted)
        // description is skipped when null unless the format asks for defaults, while the four
        // required elements are always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 4, String.serializer(),
                value.description
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because RemainingTime is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
