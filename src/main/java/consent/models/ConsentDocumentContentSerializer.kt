// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent.models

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
 * Encodes a ConsentDocumentContent as a two-string structure; both elements use the string element
 * calls, so no serializers array is needed.
 */
@OptIn(InternalSerializationApi::class) object ConsentDocumentContentSerializer : GeneratedSerializer<ConsentDocumentContent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.ConsentDocumentContent", this, 2).apply {
            // Both keys are required; these names are the keys in the encoded form.
            addElement("elementType", false)
            addElement("text", false)
        }

    override fun deserialize(decoder: Decoder): ConsentDocumentContent {
        var seen1 = 0
        val localDescriptor = descriptor
        val localDecoder = decoder.beginStructure(descriptor)
        var elementType: String? = null
        var text: String? = null
        var done = false
        while (!done) {
            // Loops until decodeElementIndex returns -1; an unknown index throws
            // UnknownFieldException.
            when (val index = localDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> done = true
                0 -> {
                    // A repeated key simply overwrites the earlier value and leaves bit 1 set.
                    elementType = localDecoder.decodeStringElement(localDescriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    text = localDecoder.decodeStringElement(localDescriptor, 1)
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the format can close the structure opened by beginStructure.
        localDecoder.endStructure(localDescriptor)
        // Passes seen1 between the two strings to match that constructor's parameter order.
        return ConsentDocumentContent(elementType, seen1, text)
    }

    /**
     * One entry per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: ConsentDocumentContent) {
        value as ConsentDocumentContent
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Writes index 0 then 1, the same indices the descriptor assigns.
        composite.encodeStringElement(localDescriptor, 0, value.elementType)
        composite.encodeStringElement(localDescriptor, 1, value.text)
        composite.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // ConsentDocumentContent has no type parameters.
        return emptyArray()
    }

}
