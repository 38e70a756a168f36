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
 * Handles FormFieldError, one entry in a ValidationError list, as two required strings: field at 0
 * and displayMessage at 1.
 */
object FormFieldErrorSerializer : GeneratedSerializer<FormFieldError> {

    override val descriptor: SerialDescriptor

    init {
        // Two elements are declared. The serializer itself is passed so the descriptor can obtain
        // element types from childSerializers().
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.FormFieldError",
            FormFieldErrorSerializer, 2
        )
        serializerDescriptor.addElement("field", isOptional = false)
        serializerDescriptor.addElement("displayMessage", isOptional = false)
        descriptor = serializerDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    /**
     * Collects field and displayMessage in any order until the decoder reports -1, OR-ing bits 1
     * and 2 into readList.
     */
    override fun deserialize(decoder: Decoder): FormFieldError {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var field: String? = null
        var displayMessage: String? = null
        // One bit per element that has been read
        var readList = 0
        var flag = true
        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                // An index other than 0 or 1 stops decoding with UnknownFieldException.
                if (decodeElementIndex != 1) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    displayMessage = compositeDecoder.decodeStringElement(descriptor, 1)
                    readList = readList or 2
                }
            } else {
                // A repeated field overwrites the earlier string, and its bit is already set.
                field = compositeDecoder.decodeStringElement(descriptor, 0)
                readList = readList or 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        // readList must be 3 here or the constructor throws. For example, a payload with only
        // displayMessage gives 2, and field is reported missing.
        return FormFieldError(field, readList, displayMessage)
    }

    override fun serialize(encoder: Encoder, value: FormFieldError) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are always emitted, in index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.field)
        compositeEncoder.encodeStringElement(descriptor, 1, value.displayMessage)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
