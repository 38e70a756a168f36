/*
 * Encodes and decodes Contract as a structure of five elements, in the order that the descriptor
 * declares. Serialization writes the two strings, then the two enums through the serializers in
 * Contract.fieldSerializers, and writes subtitle only when needed. Deserialization accepts
 * elements in whatever order the decoder reports them and marks each one in a bitmask. After the
 * structure is closed, it rejects input that lacks any of the first four elements. The descriptor,
 * childSerializers and the index cases in both methods must keep the same element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.lanvezo.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContractSerializer :
    GeneratedSerializer<Contract> {
    /**
     * The second argument of addElement marks an element as optional. Here only subtitle may be
     * absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.lanvezo.models.Contract",
            this,
            5,
        ).apply {
            addElement("emaid", false)
            addElement("serviceProviderName", false)
            addElement("contractStatus", false)
            addElement("popUpToShow", false)
            addElement("subtitle", true)
        }

    /**
     * The entries are returned in element order. Subtitle uses the nullable String serializer, so
     * an explicit null is a legal value for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Contract.fieldSerializers[2]!!,
            Contract.fieldSerializers[3]!!,
            String.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Contract,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = Contract.fieldSerializers
        compositeEncoder.encodeStringElement(descriptor, 0, value.emaid)
        compositeEncoder.encodeStringElement(descriptor, 1, value.serviceProviderName)
        compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2]!! as KSerializer<ContractStatus>, value.contractStatus)
        compositeEncoder.encodeSerializableElement(descriptor, 3, serializers[3]!! as KSerializer<PopUpToShow>, value.popUpToShow)
        // A null subtitle is skipped unless the format asks for defaults. For example, Json with
        // encodeDefaults off writes only four keys. When such output is decoded, subtitle keeps
        // its null start value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subtitle)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Contract {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Contract.fieldSerializers
        // The loop ends when decodeElementIndex returns -1, the decoder's signal that no elements
        // remain.
        var readAll = true
        // One bit per element that was read
        var seen = 0
        // Each required variable stays null until its element is read, and the bitmask records
        // whether that happened.
        var emaid: String? = null
        var serviceProviderName: String? = null
        var contractStatus: ContractStatus? = null
        var popUpToShow: PopUpToShow? = null
        var subtitle: String? = null

        while (readAll) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    emaid = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    serviceProviderName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The previous value is passed in as the old value. A repeated key is decoded
                    // again and replaces the earlier one.
                    contractStatus = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2]!!, contractStatus) as ContractStatus
                    seen = seen or 4
                }
                3 -> {
                    popUpToShow = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3]!!, popUpToShow) as PopUpToShow
                    seen = seen or 8
                }
                4 -> {
                    subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), subtitle) as String?
                    seen = seen or 0x10
                }
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The first four elements are required
        if ((seen and 15) != 15) {
            // The mask 15 covers bits 1, 2, 4 and 8. If contractStatus is missing, seen is 0b1011,
            // so the check fails and the exception names element 2.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Each required bit is set only after its variable receives a non-null value. These !!
        // therefore cannot fail once the mask check has passed.
        return Contract(emaid!!, serviceProviderName!!, contractStatus!!, popUpToShow!!, subtitle)
    }
}
