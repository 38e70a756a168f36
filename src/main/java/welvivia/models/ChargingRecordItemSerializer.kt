/*
 * Converts ChargingRecordItem to and from kotlinx.serialization's structured format by hand, under
 * the serial name "chargingRecord". The descriptor lists sixteen elements by index,
 * childSerializers gives their serializers in the same index order, and deserialize and serialize
 * both address fields by those indexes, so all three must stay aligned when a field is added,
 * removed or moved. Decoding collects values into nullable locals and records which indexes
 * arrived in a bitmask, and it builds the item only once every required element has been seen.
 * latitude and longitude are the only optional elements and are skipped on output when null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package welvivia.models

import kotlinx.datetime.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ChargingRecordItemSerializer : GeneratedSerializer<ChargingRecordItem> {
    /**
     * The order of addElement calls defines each field's index; index 6 (createdAt) is the only
     * element that is not a string, and indexes 12 and 13 are marked optional so their absence in
     * input is not an error.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "chargingRecord",
        generatedSerializer = this,
        elementsCount = 16
    ).apply {
        addElement(
            name = "id",
            isOptional = false
        )
        addElement(
            name = "address",
            isOptional = false
        )
        addElement(
            name = "chargingStationName",
            isOptional = false
        )
        addElement(
            name = "formattedStartDateTime",
            isOptional = false
        )
        addElement(
            name = "formattedEnergy",
            isOptional = false
        )
        addElement(
            name = "formattedTotalPrice",
            isOptional = false
        )
        addElement(
            name = "createdAt",
            isOptional = false
        )
        addElement(
            name = "chargingStartTime",
            isOptional = false
        )
        addElement(
            name = "chargingEndTime",
            isOptional = false
        )
        addElement(
            name = "totalChargingTime",
            isOptional = false
        )
        addElement(
            name = "chargingPowerType",
            isOptional = false
        )
        addElement(
            name = "evseId",
            isOptional = false
        )
        addElement(
            name = "latitude",
            isOptional = true
        )
        addElement(
            name = "longitude",
            isOptional = true
        )
        addElement(
            name = "discount",
            isOptional = false
        )
        addElement(
            name = "contractName",
            isOptional = false
        )
    }

    /**
     * The returned serializers match the descriptor indexes one to one; the two nullable String
     * serializers sit at 12 and 13 for latitude and longitude.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Instant.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, so input may list fields in any
     * order; a field repeated in the input overwrites the earlier value before the required-field
     * check.
     */
    override fun deserialize(decoder: Decoder): ChargingRecordItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        var decoding = true
        // Bit n is set once element n has been decoded; for example, reading id, address and
        // createdAt leaves seen at 1 or 2 or 64 = 67.
        var seen = 0

        var id: String? = null
        var address: String? = null
        var chargingStationName: String? = null
        var formattedStartDateTime: String? = null
        var formattedEnergy: String? = null
        var formattedTotalPrice: String? = null
        var createdAt: Instant? = null
        var chargingStartTime: String? = null
        var chargingEndTime: String? = null
        var totalChargingTime: String? = null
        var chargingPowerType: String? = null
        var evseId: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var discount: String? = null
        var contractName: String? = null

        while (decoding) {
            val index = composite.decodeElementIndex(desc)

            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    address = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    chargingStationName = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }

                3 -> {
                    formattedStartDateTime = composite.decodeStringElement(desc, 3)
                    seen = seen or 8
                }

                4 -> {
                    formattedEnergy = composite.decodeStringElement(desc, 4)
                    seen = seen or 16
                }

                5 -> {
                    formattedTotalPrice = composite.decodeStringElement(desc, 5)
                    seen = seen or 32
                }

                6 -> {
                    // createdAt goes through Instant's own serializer instead of a primitive
                    // string read, with the current value passed in as the previous one.
                    createdAt = composite.decodeSerializableElement(desc, 6, Instant.serializer(), createdAt)
                    seen = seen or 64
                }

                7 -> {
                    chargingStartTime = composite.decodeStringElement(desc, 7)
                    seen = seen or 128
                }

                8 -> {
                    chargingEndTime = composite.decodeStringElement(desc, 8)
                    seen = seen or 256
                }

                9 -> {
                    totalChargingTime = composite.decodeStringElement(desc, 9)
                    seen = seen or 512
                }

                10 -> {
                    chargingPowerType = composite.decodeStringElement(desc, 10)
                    seen = seen or 1024
                }

                11 -> {
                    evseId = composite.decodeStringElement(desc, 11)
                    seen = seen or 2048
                }

                12 -> {
                    // The nullable read lets an explicit null in the input yield a null latitude
                    // while still marking bit 12 as seen.
                    latitude = composite.decodeNullableSerializableElement(desc, 12, String.serializer(), latitude)
                    seen = seen or 4096
                }

                13 -> {
                    longitude = composite.decodeNullableSerializableElement(desc, 13, String.serializer(), longitude)
                    seen = seen or 8192
                }

                14 -> {
                    discount = composite.decodeStringElement(desc, 14)
                    seen = seen or 16384
                }

                15 -> {
                    contractName = composite.decodeStringElement(desc, 15)
                    seen = seen or 32768
                }

                else -> {
                    // Any index beyond 15 is an element this descriptor does not define, so
                    // decoding stops with an exception.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // endStructure runs before the required-field check, so the decoder finishes the structure
        // even when the check then throws.
        composite.endStructure(desc)

        // Every element except latitude (bit 12) and longitude (bit 13) is required.
        if ((seen and 0xcfff) != 0xcfff) {
            // 0xcfff sets bits 0 to 11, 14 and 15; if discount is absent, bit 14 (16384) is
            // missing from seen, the masked value differs from 0xcfff and the exception reports
            // which fields were not found.
            throwMissingFieldException(seen, 0xcfff, desc)
        }

        // Each !! here relies on the bitmask check above having confirmed that the matching
        // element was decoded; latitude and longitude stay null when they were not present.
        return ChargingRecordItem(
            id = id!!,
            address = address!!,
            chargingStationName = chargingStationName!!,
            formattedStartDateTime = formattedStartDateTime!!,
            formattedEnergy = formattedEnergy!!,
            formattedTotalPrice = formattedTotalPrice!!,
            createdAt = createdAt!!,
            chargingStartTime = chargingStartTime!!,
            chargingEndTime = chargingEndTime!!,
            totalChargingTime = totalChargingTime!!,
            chargingPowerType = chargingPowerType!!,
            evseId = evseId!!,
            latitude = latitude,
            longitude = longitude,
            discount = discount!!,
            contractName = contractName!!
        )
    }

    /**
     * Returns the inherited default, since ChargingRecordItem has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Writes every required element unconditionally and in index order, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: ChargingRecordItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeStringElement(desc, 0, value.id)
        composite.encodeStringElement(desc, 1, value.address)
        composite.encodeStringElement(desc, 2, value.chargingStationName)
        composite.encodeStringElement(desc, 3, value.formattedStartDateTime)
        composite.encodeStringElement(desc, 4, value.formattedEnergy)
        composite.encodeStringElement(desc, 5, value.formattedTotalPrice)
        composite.encodeSerializableElement(desc, 6, Instant.serializer(), value.createdAt)
        composite.encodeStringElement(desc, 7, value.chargingStartTime)
        composite.encodeStringElement(desc, 8, value.chargingEndTime)
        composite.encodeStringElement(desc, 9, value.totalChargingTime)
        composite.encodeStringElement(desc, 10, value.chargingPowerType)
        composite.encodeStringElement(desc, 11, value.evseId)
        when {
            // A null latitude is left out of the output unless the encoder asks for default values
            // to be written; on decode its absence yields the same null default.
            composite.shouldEncodeElementDefault(desc, 12) || value.latitude != null -> {
                composite.encodeNullableSerializableElement(desc, 12, String.serializer(), value.latitude)
            }
        }
        when {
            // Same rule as for latitude, applied to index 13.
            composite.shouldEncodeElementDefault(desc, 13) || value.longitude != null -> {
                composite.encodeNullableSerializableElement(desc, 13, String.serializer(), value.longitude)
            }
        }
        composite.encodeStringElement(desc, 14, value.discount)
        composite.encodeStringElement(desc, 15, value.contractName)

        composite.endStructure(desc)
    }
}
