// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent.models

import app.addressform.Country
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes ConsentInitResponse as a three-element structure in which only
 * preSelectedCountry is optional; the list elements take their serializers from
 * ConsentInitResponse.serializers slots 0 and 1.
 */
@OptIn(InternalSerializationApi::class) object ConsentInitResponseSerializer : GeneratedSerializer<ConsentInitResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.ConsentInitResponse", this, 3).apply {
            addElement("documents", false)
            addElement("countrySelection", false)
            // true marks the key optional, so input may leave it out; the default of null then
            // applies through the seen1 constructor.
            addElement("preSelectedCountry", true)
        }

    override fun deserialize(decoder: Decoder): ConsentInitResponse {
        // Bit 4 records whether preSelectedCountry appeared; without it the constructor keeps null
        // regardless of the local variable.
        var seen1 = 0
        val localDescriptor = descriptor
        val localDecoder = decoder.beginStructure(descriptor)
        var documents: List<ConsentDocument>? = null
        var countrySelection: List<Country>? = null
        var preSelectedCountry: String? = null
        var done = false
        while (!done) {
            // Loops until decodeElementIndex returns -1; indices outside 0..2 throw
            // UnknownFieldException.
            when (val index = localDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> done = true
                0 -> {
                    // Slot 0 is ListSerializer(ConsentDocumentSerializer), so each document is
                    // checked for all five of its own fields.
                    documents = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        0,
                        ConsentInitResponse.serializers[0]!!,
                        documents
                    ) as List<ConsentDocument>?
                    seen1 = seen1 or 1
                }

                1 -> {
                    // Slot 1 is ListSerializer(CountrySerializer), so entries are decoded by
                    // CountrySerializer.
                    countrySelection = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        1,
                        ConsentInitResponse.serializers[1]!!,
                        countrySelection
                    ) as List<Country>?
                    seen1 = seen1 or 2
                }

                2 -> {
                    // An explicit null still sets bit 4; the result is null either way.
                    preSelectedCountry = localDecoder.decodeNullableSerializableElement(
                        localDescriptor,
                        2,
                        StringSerializer,
                        preSelectedCountry
                    ) as String?
                    seen1 = seen1 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before building the object.
        localDecoder.endStructure(localDescriptor)
        return ConsentInitResponse(
            seen1,
            documents,
            countrySelection,
            preSelectedCountry
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order follows the descriptor; the last entry is the nullable string serializer.
        return arrayOf(
            ConsentInitResponse.serializers[0]!!,
            ConsentInitResponse.serializers[1]!!,
            StringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: ConsentInitResponse) {
        value as ConsentInitResponse
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            localDescriptor,
            0,
            ConsentInitResponse.serializers[0]!!,
            value.documents
        )
        composite.encodeSerializableElement(
            localDescriptor,
            1,
            ConsentInitResponse.serializers[1]!!,
            value.countrySelection
        )
        // Skips the element when it holds the default null, unless the format asks for defaults to
        // be encoded; e.g. null with defaults off writes nothing, so the key is absent and
        // decoding restores null.
        if (composite.shouldEncodeElementDefault(localDescriptor, 2) || value.preSelectedCountry != null) {
            composite.encodeNullableSerializableElement(
                localDescriptor,
                2,
                StringSerializer,
                value.preSelectedCountry
            )
        }
        // Pairs with beginStructure above.
        composite.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // No type parameters.
        return emptyArray()
    }

}
