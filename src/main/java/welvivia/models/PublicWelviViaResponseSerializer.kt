/*
 * Converts PublicWelviViaResponse to and from kotlinx.serialization's structured format, with one
 * optional element, items, at index 0. The list serializer comes from the companion's
 * itemSerializers array, so decoding, encoding and childSerializers all share the serializer built
 * from WelviViaItem.serializer(). An absent items element decodes as an empty list, and an empty
 * list is left out of the output unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package welvivia.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PublicWelviViaResponseSerializer : GeneratedSerializer<PublicWelviViaResponse> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "veltenor.charging.multicharge.kitten.welvivia.models.pub.PublicWelviViaResponse",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "items",
            isOptional = true
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val itemSerializers = PublicWelviViaResponse.itemSerializers
        return arrayOf(itemSerializers[0])
    }

    override fun deserialize(decoder: Decoder): PublicWelviViaResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        val itemSerializers = PublicWelviViaResponse.itemSerializers

        var decoding = true
        // A plain flag is enough with a single element; it decides between the decoded list and
        // the empty default.
        var seen = false
        var items: List<WelviViaItem>? = null

        while (decoding) {
            val index = composite.decodeElementIndex(desc)

            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    items = composite.decodeSerializableElement(desc, 0, itemSerializers[0], items)
                        as List<WelviViaItem>
                    seen = true
                }

                else -> {
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(desc)

        return PublicWelviViaResponse(
            items = if (seen) items!! else emptyList()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, value: PublicWelviViaResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        when {
            // The comparison with emptyList() uses list equality, so any empty list is skipped on
            // output whatever its implementation class.
            composite.shouldEncodeElementDefault(desc, 0) || value.items != emptyList<WelviViaItem>() -> {
                composite.encodeSerializableElement(
                    desc,
                    0,
                    PublicWelviViaResponse.itemSerializers[0] as KSerializer<Any?>,
                    value.items
                )
            }
        }

        composite.endStructure(desc)
    }
}
