/*
 * Converts KolaCurrencyResponse to and from any kotlinx.serialization format as a structure with
 * one required element, currencies. The descriptor is shared by serialize and deserialize, and
 * both take the list serializer from KolaCurrencyResponse.childSerializers at index 0, so that
 * array and the element index must stay in step. Decoding loops over element indices until the
 * decoder signals the end, then refuses to build a result unless currencies was seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.kola

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object KolaCurrencyResponseSerializer : GeneratedSerializer<KolaCurrencyResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.kola.models.KolaCurrencyResponse",
            this,
            1
        ).apply {
            // false marks currencies as not optional, which is why deserialize checks for it after
            // the loop.
            addElement("currencies", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            KolaCurrencyResponse.childSerializers[0]
        )
    }

    override fun serialize(encoder: Encoder, value: KolaCurrencyResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc,
            0,
            KolaCurrencyResponse.childSerializers[0] as KSerializer<List<KolaCurrency>>,
            value.currencies
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): KolaCurrencyResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = KolaCurrencyResponse.childSerializers
        var isDone = false
        var flags = 0
        var currenciesIndicator: List<KolaCurrency>? = null
        // decodeElementIndex returns -1 once the structure is exhausted; any index other than 0
        // counts as an unknown field and aborts decoding.
        while (!isDone) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    // The earlier value is passed back in, so a repeated currencies key is decoded
                    // with the prior result available.
                    currenciesIndicator = input.decodeSerializableElement(
                        serialDesc, 0,
                        childSerializers[0] as KSerializer<List<KolaCurrency>>,
                        currenciesIndicator
                    )
                    // Bit 1 records that currencies was read. Input such as an empty object ends
                    // with flags 0, and the check below then raises a missing field error.
                    flags = 1
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(serialDesc)
        // The required element must have been read.
        if (1 != (flags and 1)) {
            throwMissingFieldException(flags, 1, serialDesc)
        }
        // Reached only when bit 1 is set, so currenciesIndicator holds a decoded list here.
        return currenciesIndicator!!.let { KolaCurrencyResponse(it) }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
