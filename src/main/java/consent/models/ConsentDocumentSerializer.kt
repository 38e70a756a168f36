// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent.models

import consent.ConsentSecondaryAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes ConsentDocument as a five-element structure: the three plain strings use the
 * string element calls, while secondaryAction and content take their serializers from
 * ConsentDocument.serializers slots 2 and 4, which must stay non-null.
 */
@OptIn(InternalSerializationApi::class) object ConsentDocumentSerializer : GeneratedSerializer<ConsentDocument> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.ConsentDocument", this, 5).apply {
            // All five elements are required; reordering them changes the indices that the when
            // branches and serializers slots rely on.
            addElement("displayHeadline", false)
            addElement("displayMessage", false)
            addElement("secondaryAction", false)
            addElement("versionDetailsId", false)
            addElement("content", false)
        }

    override fun deserialize(decoder: Decoder): ConsentDocument {
        // Gains bit 1, 2, 4, 8 or 16 per element read; the constructor demands all of them, 31.
        var seen1 = 0
        val localDescriptor = descriptor
        val localDecoder = decoder.beginStructure(descriptor)
        var displayHeadline: String? = null
        var displayMessage: String? = null
        var secondaryAction: ConsentSecondaryAction? = null
        var versionDetailsId: String? = null
        var content: List<ConsentDocumentContent>? = null
        var done = false
        while (!done) {
            // The loop accepts elements in any order; -1 ends it and any other unknown index
            // throws UnknownFieldException.
            when (val index = localDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> done = true
                0 -> {
                    displayHeadline = localDecoder.decodeStringElement(localDescriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    displayMessage = localDecoder.decodeStringElement(localDescriptor, 1)
                    seen1 = seen1 or 2
                }

                2 -> {
                    // secondaryAction uses the ConsentSecondaryAction serializer in slot 2 of
                    // ConsentDocument.serializers.
                    secondaryAction = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        2,
                        ConsentDocument.serializers[2]!!,
                        secondaryAction
                    ) as ConsentSecondaryAction?
                    seen1 = seen1 or 4
                }

                3 -> {
                    versionDetailsId = localDecoder.decodeStringElement(localDescriptor, 3)
                    seen1 = seen1 or 8
                }

                4 -> {
                    // Slot 4 holds ListSerializer(ConsentDocumentContentSerializer), so each
                    // content block is decoded by that serializer; the earlier list is passed as
                    // the previous value.
                    content = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        4,
                        ConsentDocument.serializers[4]!!,
                        content
                    ) as List<ConsentDocumentContent>?
                    seen1 = seen1 or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the constructor runs, so a missing field is reported only
        // after the structure is closed.
        localDecoder.endStructure(localDescriptor)
        // The constructor turns seen1 into either the object or a missing-field exception.
        return ConsentDocument(
            seen1,
            displayHeadline,
            displayMessage,
            secondaryAction,
            versionDetailsId,
            content
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same order as the descriptor: string, string, slot 2, string, slot 4.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            ConsentDocument.serializers[2]!!,
            StringSerializer,
            ConsentDocument.serializers[4]!!
        )
    }

    override fun serialize(encoder: Encoder, value: ConsentDocument) {
        value as ConsentDocument
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Elements are written in index order 0 to 4, each with the kind of call its decode branch
        // uses.
        composite.encodeStringElement(localDescriptor, 0, value.displayHeadline)
        composite.encodeStringElement(localDescriptor, 1, value.displayMessage)
        // Uses the ConsentSecondaryAction serializer from slot 2, the same one deserialize reads
        // with.
        composite.encodeSerializableElement(
            localDescriptor,
            2,
            ConsentDocument.serializers[2]!!,
            value.secondaryAction
        )
        composite.encodeStringElement(localDescriptor, 3, value.versionDetailsId)
        // Writes the whole content list through ListSerializer(ConsentDocumentContentSerializer);
        // an empty list still gets this call.
        composite.encodeSerializableElement(
            localDescriptor,
            4,
            ConsentDocument.serializers[4]!!,
            value.content
        )
        // Pairs with beginStructure above.
        composite.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // ConsentDocument is not generic.
        return emptyArray()
    }

}
