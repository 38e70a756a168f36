// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts BffError to and from a kotlinx.serialization format as a structure of four optional
 * elements. The indices fixed by the descriptor are the ones matched in deserialize and written in
 * serialize. The bits set while reading decide which values BffError keeps.
 */
object BffErrorSerializer : GeneratedSerializer<BffError> {

    override val descriptor: SerialDescriptor

    init {
        // The descriptor receives this serializer so it can take each element's type from
        // childSerializers(). The count 4 must equal the number of addElement calls below.
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.BffError",
            BffErrorSerializer, 4
        )
        // The call order sets the indices: debugMessage 0, displayError 1, errorCode 2,
        // validationError 3. isOptional true lets a payload leave any of them out.
        serializerDescriptor.addElement("debugMessage", isOptional = true)
        serializerDescriptor.addElement("displayError", isOptional = true)
        serializerDescriptor.addElement("errorCode", isOptional = true)
        serializerDescriptor.addElement("validationError", isOptional = true)
        descriptor = serializerDescriptor
    }

    /**
     * Listed in descriptor index order. Each is nullable because an element may be present with an
     * explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            DisplayErrorSerializer.nullable,
            stringSerializer.nullable,
            ValidationErrorSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until it signals the end. It then
     * builds BffError from the collected values and the bit mask.
     */
    override fun deserialize(decoder: Decoder): BffError {

        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // One bit per element that has been read
        var readList = 0
        var debugMessage: String? = null
        var displayError: DisplayError? = null
        var errorCode: String? = null
        var validationError: ValidationError? = null

        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 (the library's DECODE_DONE) once the structure has no
            // more elements.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex != 2) {
                        if (decodeElementIndex != 3) {
                            // An index outside 0..3 maps to no element, so decoding stops with
                            // UnknownFieldException.
                            throw UnknownFieldException(decodeElementIndex)
                        } else {
                            // The value read so far is passed as the previous value. A repeated
                            // element reassigns the local and sets the same bit again.
                            validationError = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 3,
                                ValidationErrorSerializer, validationError
                            )
                            // Bit 8 records that validationError was present, even when its value
                            // was null. For a payload with only errorCode and validationError, the
                            // mask ends as 4 or 8 = 12.
                            readList = readList or 8
                        }
                    } else {
                        errorCode = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 2,
                            String.serializer(), errorCode
                        )
                        readList = readList or 4
                    }
                } else {
                    displayError = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1,
                        DisplayErrorSerializer, displayError
                    )
                    readList = readList or 2
                }
            } else {
                debugMessage = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 0,
                    String.serializer(), debugMessage
                )
                readList = readList or 1
            }
        }
        // endStructure runs after the loop so the format can finish the object before the result
        // is built.
        compositeDecoder.endStructure(descriptor)
        return BffError(readList, debugMessage, displayError, errorCode, validationError)
    }

    override fun serialize(encoder: Encoder, value: BffError) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults to be encoded or the value is
        // non-null. Otherwise a null property is left out, and it reads back as null through the
        // cleared bit.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.debugMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                String.serializer(), value.debugMessage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.displayError != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                DisplayErrorSerializer, value.displayError
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.errorCode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(), value.errorCode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.validationError != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3,
                ValidationErrorSerializer, value.validationError
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * BffError has no type parameters, so there are no argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
