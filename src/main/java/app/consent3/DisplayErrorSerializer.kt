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
 * Reads and writes DisplayError as four optional elements: message, phoneNumber, recoveryAction
 * and emailAddress, at indices 0 to 3.
 */
object DisplayErrorSerializer : GeneratedSerializer<DisplayError> {

    override val descriptor: SerialDescriptor

    init {
        // Four elements are declared. The serializer is handed in so the element descriptors come
        // from childSerializers() in the same order.
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.DisplayError",
            DisplayErrorSerializer, 4
        )
        // Indices come from this call order, and deserialize and serialize hard-code the same
        // numbers. Reordering these lines alone would attach values to the wrong names.
        serializerDescriptor.addElement("message", isOptional = true)
        serializerDescriptor.addElement("phoneNumber", isOptional = true)
        serializerDescriptor.addElement("recoveryAction", isOptional = true)
        serializerDescriptor.addElement("emailAddress", isOptional = true)
        descriptor = serializerDescriptor
    }

    /**
     * Nested objects use their own serializers, wrapped as nullable so an explicit null decodes
     * without error. The order must mirror the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = String.serializer().nullable
        return arrayOf(
            ErrorMessageSerializer.nullable,
            PhoneNumberSerializer.nullable,
            ErrorRecoveryActionSerializer.nullable,
            nullableString
        )
    }

    /**
     * Loops over elements as the decoder reports them, keeping the last value for each and OR-ing
     * its bit into readList. It then constructs DisplayError, which drops any value whose bit is
     * clear.
     */
    override fun deserialize(decoder: Decoder): DisplayError {

        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // One bit per element that has been read
        var readList = 0
        var message: ErrorMessage? = null
        var phoneNumber: PhoneNumber? = null
        var recoveryAction: ErrorRecoveryAction? = null
        var emailAddress: String? = null

        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 marks the end of the structure and stops the loop.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex != 2) {
                        if (decodeElementIndex != 3) {
                            // Only indices 0 to 3 are declared, so any other index is an error.
                            throw UnknownFieldException(decodeElementIndex)
                        } else {
                            // emailAddress is a plain nullable string, unlike the other three
                            // elements, which hold nested objects.
                            emailAddress = compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                String.serializer(),
                                emailAddress
                            )
                            // Bits are message 1, phoneNumber 2, recoveryAction 4 and emailAddress
                            // 8. Reading only message and emailAddress yields 9.
                            readList = readList or 8
                        }
                    } else {
                        // ErrorRecoveryAction requires both of its own elements, so a partial
                        // nested object fails inside this call with a missing-field exception.
                        recoveryAction = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ErrorRecoveryActionSerializer,
                            recoveryAction
                        )
                        readList = readList or 4
                    }
                } else {
                    phoneNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        PhoneNumberSerializer,
                        phoneNumber
                    )
                    readList = readList or 2
                }
            } else {
                // An ErrorMessage lacking displayHeadline or displayMessage fails here for the
                // same reason.
                message = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ErrorMessageSerializer,
                    message
                )
                readList = readList or 1
            }
        }
        // The structure is closed before the object is constructed.
        compositeDecoder.endStructure(descriptor)
        return DisplayError(readList, message, phoneNumber, recoveryAction, emailAddress)
    }

    override fun serialize(encoder: Encoder, value: DisplayError) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes an element if the format encodes defaults or the value is non-null. With defaults
        // off, a DisplayError holding only a message produces a single element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                ErrorMessageSerializer, value.message
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                PhoneNumberSerializer, value.phoneNumber
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.recoveryAction != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2,
                ErrorRecoveryActionSerializer, value.recoveryAction
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.emailAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3,
                String.serializer(), value.emailAddress
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * DisplayError has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
