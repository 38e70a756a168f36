// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes ConsentCompleteRequest as a two-element structure; indices 0 and 1 tie together
 * the descriptor, ConsentCompleteRequest.serializers and the when branches, so they must change
 * together.
 */
@OptIn(InternalSerializationApi::class) object ConsentCompleteRequestSerializer : GeneratedSerializer<ConsentCompleteRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.ConsentCompleteRequest", this, 2).apply {
            // Both elements are marked required; these names are the keys in the encoded form.
            addElement("consents", false)
            addElement("countryCode", false)
        }

    override fun deserialize(decoder: Decoder): ConsentCompleteRequest {
        // Bit 1 marks consents and bit 2 countryCode; the constructor checks both.
        var seen1 = 0
        val localDescriptor = descriptor
        val localDecoder = decoder.beginStructure(descriptor)
        var consents: List<Consent>? = null
        var countryCode: String? = null
        var done = false
        while (!done) {
            // decodeElementIndex gives -1 once no elements remain; any index outside 0..1 ends in
            // UnknownFieldException.
            when (val index = localDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> done = true
                0 -> {
                    // Uses the ListSerializer(ConsentSerializer) held in slot 0, so each list
                    // entry goes through ConsentSerializer.
                    consents = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        0,
                        ConsentCompleteRequest.serializers[0]!!,
                        consents
                    ) as List<Consent>?
                    seen1 = seen1 or 1
                }

                1 -> {
                    // The nullable call lets an explicit null be read and still sets bit 2, so a
                    // present null counts as supplied.
                    countryCode = localDecoder.decodeNullableSerializableElement(
                        localDescriptor,
                        1,
                        StringSerializer,
                        countryCode
                    ) as String?
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above; every beginStructure needs a matching endStructure.
        localDecoder.endStructure(localDescriptor)
        // Argument order is countryCode before consents, matching the seen1 constructor.
        return ConsentCompleteRequest(seen1, countryCode, consents)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must follow the descriptor's elements; countryCode is exposed as a nullable
        // string.
        return arrayOf(
            ConsentCompleteRequest.serializers[0]!!,
            StringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: ConsentCompleteRequest) {
        value as ConsentCompleteRequest
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            localDescriptor,
            0,
            ConsentCompleteRequest.serializers[0]!!,
            value.consents
        )
        // Called even when countryCode is null, which keeps the required key in output for formats
        // that write nulls.
        composite.encodeNullableSerializableElement(
            localDescriptor,
            1,
            StringSerializer,
            value.countryCode
        )
        composite.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // No type parameters, so nothing to supply.
        return emptyArray()
    }

}
