/*
 * Encodes and decodes InvoicesResponse as a structure with one required element, invoiceYears.
 * That list is handled item by item by InvoiceYearSerializer through the companion's list
 * serializer. Deserialize reads until the decoder reports -1 and fails if invoiceYears never
 * arrived.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InvoicesResponseSerializer : GeneratedSerializer<InvoicesResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.invoices.models.InvoicesResponse", this, 1).apply {
        addElement("invoiceYears", false)
    }

    /**
     * No null assertion is needed because this companion array is declared with non-null
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InvoicesResponse.CHILD_SERIALIZERS[0])

    override fun serialize(encoder: Encoder, value: InvoicesResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.run {
            encodeSerializableElement(descriptor, 0, InvoicesResponse.CHILD_SERIALIZERS[0] as KSerializer<List<InvoiceYear>>, value.invoiceYears)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InvoicesResponse {
        var invoiceYears: List<InvoiceYear>? = null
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
                    // The earlier value is passed as the previous list in case invoiceYears
                    // repeats.
                    invoiceYears = compositeDecoder.decodeSerializableElement(descriptor, 0, InvoicesResponse.CHILD_SERIALIZERS[0] as KSerializer<List<InvoiceYear>>, invoiceYears)
                    // Plain assignment is enough here since 0b1 is the only bit this structure
                    // ever sets.
                    index = 0b1
                }

                else -> {
                    // Any index other than 0 lies outside the one-element descriptor.
                    throw SerializationException("An unknown field for index $i")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // the only field is required
        if ((index and 0b1) != 0b1) {
            // Example: an empty object never reaches index 0, so index stays 0; 0 and 0b1 gives 0,
            // and this throws for invoiceYears.
            throwMissingFieldException(index, 0b1, descriptor)
        }
        return InvoicesResponse(invoiceYears as List<InvoiceYear>)
    }

}
