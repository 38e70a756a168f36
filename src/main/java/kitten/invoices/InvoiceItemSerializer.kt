/*
 * Encodes and decodes InvoiceItem as a structure of four string elements in the fixed index order
 * id, title, formattedPrice, subtitle. Decoding reads elements in whatever order the format yields
 * and sets one bit for each field seen. It builds an InvoiceItem only once all four bits are
 * present, and an index outside 0 to 3 ends decoding with a SerializationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kitten.invoices

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InvoiceItemSerializer : GeneratedSerializer<InvoiceItem> {
    /**
     * None of the four elements is optional, so input that omits any of them fails in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.invoices.models.InvoiceItem", this, 4).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("formattedPrice", false)
        addElement("subtitle", false)
    }

    /**
     * All four children are plain strings, matching the encodeStringElement calls in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: InvoiceItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.run {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.title)
            encodeStringElement(descriptor, 2, value.formattedPrice)
            encodeStringElement(descriptor, 3, value.subtitle)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InvoiceItem {
        var id: String? = null
        var title: String? = null
        var formattedPrice: String? = null
        var subtitle: String? = null
        var cont = true
        var index = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (cont) {
            // -1 signals that the decoder has no more elements for this structure.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Bits map to fields by index: id 0b1, title 0b10, formattedPrice 0b100,
                    // subtitle 0b1000.
                    index = index or 0b1
                }
                1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1)
                    index = index or 0b10
                }
                2 -> {
                    formattedPrice = compositeDecoder.decodeStringElement(descriptor, 2)
                    index = index or 0b100
                }
                3 -> {
                    subtitle = compositeDecoder.decodeStringElement(descriptor, 3)
                    index = index or 0b1000
                }

                else -> {
                    // Reached for any index the four-element descriptor does not define.
                    throw SerializationException("An unknown field for index $i")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // every field is required
        if ((index and 0b1111) != 0b1111) {
            // Example: an item lacking subtitle ends with index 0b0111 rather than 0b1111, so this
            // call reports subtitle as missing.
            throwMissingFieldException(index, 0b1111, descriptor)
        }
        // Each cast is backed by the mask check, so every variable holds a decoded string.
        return InvoiceItem(id as String, title as String, formattedPrice as String, subtitle as String)
    }

}
