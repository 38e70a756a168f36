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
 * Handles ErrorRecoveryAction as two required strings: code at index 0 and displayLabel at index
 * 1.
 */
object ErrorRecoveryActionSerializer : GeneratedSerializer<ErrorRecoveryAction> {

    override val descriptor: SerialDescriptor

    init {
        val serializerDescriptor = PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.bff.api.models.ErrorRecoveryAction",
            ErrorRecoveryActionSerializer, 2
        )
        // Declared required here, but the actual enforcement is the bit check in
        // ErrorRecoveryAction's constructor, which reports missing elements through this
        // descriptor.
        serializerDescriptor.addElement("code", isOptional = false)
        serializerDescriptor.addElement("displayLabel", isOptional = false)
        descriptor = serializerDescriptor
    }

    /**
     * Element serializers in index order, both non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ErrorRecoveryAction {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var code: String? = null
        var displayLabel: String? = null
        // One bit per element that has been read
        var readList = 0
        var flag = true
        while (flag) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 signals that no elements remain.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    // Indices beyond 1 do not exist in the descriptor and raise
                    // UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    displayLabel = compositeDecoder.decodeStringElement(descriptor, 1)
                    readList = readList or 2
                }
            } else {
                code = compositeDecoder.decodeStringElement(descriptor, 0)
                // Bit 1 marks code and bit 2 marks displayLabel. An empty object leaves readList
                // at 0, and construction fails for both.
                readList = readList or 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow this constructor's order (code, mask, label), which differs from the
        // mask-first order of BffError and DisplayError.
        return ErrorRecoveryAction(code, readList, displayLabel)
    }

    override fun serialize(encoder: Encoder, value: ErrorRecoveryAction) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Always written in order 0 then 1. No default check is needed, because both values are
        // required and non-null.
        compositeEncoder.encodeStringElement(descriptor, 0, value.code)
        compositeEncoder.encodeStringElement(descriptor, 1, value.displayLabel)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
