// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles ErrorMessage as two required strings: displayHeadline at index 0 and displayMessage at
 * index 1.
 */
object ErrorMessageSerializer : GeneratedSerializer<ErrorMessage> {

    override val descriptor: SerialDescriptor

    init {
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.ErrorMessage",
            ErrorMessageSerializer, 2
        )
        // isOptional false marks both elements required in the descriptor. The presence check
        // itself happens in ErrorMessage's constructor, from the bit mask.
        serializerDescriptor.addElement("displayHeadline", isOptional = false)
        serializerDescriptor.addElement("displayMessage", isOptional = false)
        descriptor = serializerDescriptor
    }

    /**
     * Plain non-null string serializers, since neither element may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ErrorMessage {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var displayHeadline: String? = null
        var displayMessage: String? = null
        // One bit per element that has been read
        var readList = 0
        var flag = true
        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    // Any index other than 0 or 1 is rejected.
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    displayMessage = compositeDecoder.decodeStringElement(descriptor, 1)
                    readList = readList or 2
                }
            } else {
                // decodeStringElement yields a non-null string, so a set bit always comes with a
                // value.
                displayHeadline = compositeDecoder.decodeStringElement(descriptor, 0)
                readList = readList or 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If a payload has only displayHeadline, readList is 1. The constructor's check against
        // mask 3 then throws a missing-field exception before any value is stored.
        return ErrorMessage(displayHeadline, readList, displayMessage)
    }

    override fun serialize(encoder: Encoder, value: ErrorMessage) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are written without a default check, since the constructor guarantees they
        // are non-null.
        compositeEncoder.encodeStringElement(descriptor, 0, value.displayHeadline)
        compositeEncoder.encodeStringElement(descriptor, 1, value.displayMessage)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
