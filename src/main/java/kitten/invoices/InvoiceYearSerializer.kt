/*
 * Encodes and decodes InvoiceYear as two required elements: a year string at index 0 and a list of
 * InvoiceItem at index 1. The list at index 1 is handled by the list serializer in the InvoiceYear
 * companion. Deserialize loops until the decoder reports -1, marks each field seen with a bit, and
 * throws unless both were found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
object InvoiceYearSerializer : GeneratedSerializer<InvoiceYear> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.invoices.models.InvoiceYear", this, 2).apply {
        addElement("year", false)
        addElement("invoiceItems", false)
    }

    /**
     * The non-null assertion relies on CHILD_SERIALIZERS holding a serializer at index 1; index 0
     * is null because the string serializer is used directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, InvoiceYear.CHILD_SERIALIZERS[1]!!)

    override fun serialize(encoder: Encoder, value: InvoiceYear) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.run {
            encodeStringElement(descriptor, 0, value.year)
            // Through that list serializer, each InvoiceItem in the list is written by
            // InvoiceItemSerializer.
            encodeSerializableElement(descriptor, 1, InvoiceYear.CHILD_SERIALIZERS[1] as KSerializer<List<InvoiceItem>>, value.invoiceItems)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InvoiceYear {
        var year: String? = null
        var invoiceItems: List<InvoiceItem>? = null
        var cont = true
        var index = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (cont) {
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    year = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 0b1
                }
                1 -> {
                    // The items decoded so far are passed back as the previous value for the list
                    // serializer if invoiceItems appears more than once.
                    invoiceItems = compositeDecoder.decodeSerializableElement(descriptor, 1, InvoiceYear.CHILD_SERIALIZERS[1] as KSerializer<List<InvoiceItem>>, invoiceItems)
                    index = index or 0b10
                }

                else -> {
                    throw SerializationException("An unknown field for index $i")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // every field is required
        if ((index and 0b11) != 0b11) {
            // Example: a year with no invoiceItems key leaves index at 0b01; masked with 0b11 that
            // is not 0b11, so the missing field is reported.
            throwMissingFieldException(index, 0b11, descriptor)
        }
        return InvoiceYear(year as String, invoiceItems as List<InvoiceItem>)
    }

}
