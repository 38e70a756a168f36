/*
 * Encodes and decodes LanveZoOverviewGetResponse with the same pattern as ContractSerializer. The
 * two enums and the contract list go through LanveZoOverviewGetResponse.fieldSerializers, and
 * promotedContract goes through ContractSerializer. Decoding collects the elements in any order
 * and sets one bit per element. It then checks that linkOutCta, screenToShow and contracts were
 * all present. Each contract, in the list or promoted, is decoded by ContractSerializer, so its
 * required-field check applies inside the response as well.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.lanvezo.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LanveZoOverviewGetResponseSerializer :
    GeneratedSerializer<LanveZoOverviewGetResponse> {
    /**
     * Only promotedContract is optional. The other three elements must appear in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.lanvezo.models.LanveZoOverviewGetResponse",
            this,
            4,
        ).apply {
            addElement("linkOutCta", false)
            addElement("screenToShow", false)
            addElement("contracts", false)
            addElement("promotedContract", true)
        }

    /**
     * Index 3 wraps ContractSerializer as nullable because promotedContract can be null. The other
     * entries are read by position from the companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LanveZoOverviewGetResponse.fieldSerializers[0]!!,
            LanveZoOverviewGetResponse.fieldSerializers[1]!!,
            LanveZoOverviewGetResponse.fieldSerializers[2]!!,
            ContractSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: LanveZoOverviewGetResponse,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = LanveZoOverviewGetResponse.fieldSerializers
        compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0]!! as KSerializer<LinkOutCta>, value.linkOutCta)
        compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1]!! as KSerializer<ScreenToShow>, value.screenToShow)
        compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2]!! as KSerializer<List<Contract>>, value.contracts)
        // A null promotedContract is left out unless the format forces defaults. On decoding, the
        // missing key leaves the variable at null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.promotedContract != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ContractSerializer, value.promotedContract)
        }
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LanveZoOverviewGetResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = LanveZoOverviewGetResponse.fieldSerializers
        // The loop runs until decodeElementIndex returns -1. Any index outside 0 to 3 raises a
        // SerializationException.
        var readAll = true
        // One bit per element that was read
        var seen = 0
        var linkOutCta: LinkOutCta? = null
        var screenToShow: ScreenToShow? = null
        var contracts: List<Contract>? = null
        var promotedContract: Contract? = null

        while (readAll) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    linkOutCta = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0]!!, linkOutCta) as LinkOutCta
                    seen = seen or 1
                }
                1 -> {
                    screenToShow = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1]!!, screenToShow) as ScreenToShow
                    seen = seen or 2
                }
                2 -> {
                    // A contract in the list that is missing one of its own required fields fails
                    // the whole response, not just that item.
                    contracts = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2]!!, contracts) as List<Contract>
                    seen = seen or 4
                }
                3 -> {
                    // This element's bit, 8, is not part of the required mask below.
                    promotedContract = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ContractSerializer, promotedContract) as Contract?
                    seen = seen or 8
                }
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The first three elements are required
        if ((seen and 7) != 7) {
            // The mask 7 covers bits 1, 2 and 4. A response with only linkOutCta and contracts
            // gives seen = 5, and 5 and 7 = 5, so the exception reports screenToShow as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // After the mask check, the three !! are non-null for the same reason as in
        // ContractSerializer.
        return LanveZoOverviewGetResponse(linkOutCta!!, screenToShow!!, contracts!!, promotedContract)
    }
}
