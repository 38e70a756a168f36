/*
 * Converts MonthItem to and from kotlinx.serialization's structured format under the serial name
 * "month", with title as its only element at index 0. Decoding loops until the decoder reports the
 * structure is done, requires title to have been seen, and rejects any other index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package welvivia.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MonthItemSerializer : GeneratedSerializer<MonthItem> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "month",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "title",
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    /**
     * Input with no title element reaches the check below with seen at 0 and throws; a repeated
     * title keeps the last value read.
     */
    override fun deserialize(decoder: Decoder): MonthItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        var decoding = true
        var seen = 0
        var title: String? = null

        while (decoding) {
            val index = composite.decodeElementIndex(desc)

            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    title = composite.decodeStringElement(desc, 0)
                    // With only one element, seen is set to 1 directly rather than combined into a
                    // bitmask.
                    seen = 1
                }

                else -> {
                    // Any index other than 0 is an element this descriptor does not declare, so
                    // decoding aborts.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(desc)

        // The title element is required.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, desc)
        }

        // title is non-null here because the check above throws when it was never decoded.
        return MonthItem(
            title = title!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: MonthItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // title is always written, since the descriptor marks it as required.
        composite.encodeStringElement(desc, 0, value.title)

        composite.endStructure(desc)
    }
}
