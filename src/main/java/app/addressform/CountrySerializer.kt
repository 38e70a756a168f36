/*
 * Hand-written kotlinx.serialization serializer that reads and writes a Country as a structure of
 * two required string elements, localizedName at index 0 and isoCode at index 1. The descriptor,
 * childSerializers and the indices used in deserialize and serialize must stay in the same order.
 */
package app.addressform

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CountrySerializer : GeneratedSerializer<Country> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenor.charging.multicharge.common.presentation.addressforms.Country") {
            element<String>("localizedName", isOptional = false)
            element<String>("isoCode", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): Country {
        var localizedName: String? = null
        var isoCode: String? = null
        decoder.beginStructure(descriptor).run {
            // Bit 1 marks localizedName as read and bit 2 marks isoCode; a repeated element
            // overwrites the earlier value.
            var seenBits = 0
            while (true) {
                // Elements may arrive in any order, and the decoder returns DECODE_DONE once the
                // structure has no more elements.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        localizedName = decodeStringElement(descriptor, 0)
                        seenBits = seenBits or 1
                    }
                    1 -> {
                        isoCode = decodeStringElement(descriptor, 1)
                        seenBits = seenBits or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            endStructure(descriptor)
            // Both fields are required
            if ((seenBits and 3) != 3) {
                // For example, input with only localizedName leaves seenBits at 1, so 1 and 3
                // gives 1, not 3, and the exception reports isoCode as missing.
                throwMissingFieldException(seenBits, 3, descriptor)
            }
        }

        // The check above guarantees both variables were assigned, so neither !! can throw here.
        return Country(localizedName!!, isoCode!!)
    }

    override fun serialize(encoder: Encoder, value: Country) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.localizedName)
            encodeStringElement(descriptor, 1, value.isoCode)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
