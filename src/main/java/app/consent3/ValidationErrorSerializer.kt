// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles ValidationError as a single required element, formErrors, a list whose entries go
 * through FormFieldErrorSerializer.
 */
object ValidationErrorSerializer : GeneratedSerializer<ValidationError> {

    override val descriptor: SerialDescriptor

    init {
        // One element is declared, so the count passed is 1.
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.ValidationError",
            ValidationErrorSerializer, 1
        )
        serializerDescriptor.addElement("formErrors", isOptional = false)
        descriptor = serializerDescriptor
    }

    /**
     * Reuses the list serializer held by ValidationError's companion, so the descriptor and both
     * directions share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ValidationError.childSerializers[0])

    override fun deserialize(decoder: Decoder): ValidationError {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once before the loop, and index 0 is the only element.
        val array = ValidationError.childSerializers
        var formErrors: List<FormFieldError>? = null
        var flag = true
        // Set to 1 once formErrors has been read
        var readList = 0
        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                // The shared serializer is typed KSerializer<*>, hence the cast to the list type.
                // readList is simply set to 1 because there is only one bit.
                formErrors =
                    compositeDecoder.decodeSerializableElement(descriptor, 0, array[0], formErrors) as List<FormFieldError>?
                readList = 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If formErrors never appeared, readList stays 0 and the constructor throws a
        // missing-field exception. An empty list is accepted and gives formErrors of size 0.
        return ValidationError(readList, formErrors)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ValidationError) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // formErrors is always written. The cast lets the shared KSerializer<*> accept the typed
        // list.
        compositeEncoder.encodeSerializableElement(
            descriptor, 0,
            ValidationError.childSerializers[0] as KSerializer<List<FormFieldError>>, value.formErrors
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
