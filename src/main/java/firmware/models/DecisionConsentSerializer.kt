// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package firmware.models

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
 * Both elements are optional and nullable, so any subset of the two keys, an empty structure
 * included, decodes without a missing-field check.
 */
@OptIn(InternalSerializationApi::class)
object DecisionConsentSerializer : GeneratedSerializer<DecisionConsent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.wallboxes.models.firmware.DecisionConsent", this, 2).apply {
        addElement("createdAt", isOptional = true)
        addElement("decision", isOptional = true)
    }

    /**
     * The order matches addElement: createdAt at 0, then decision at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): DecisionConsent {
        val decoder = decoder.beginStructure(descriptor)
        var bitMask = 0
        var decodeSequentially = true
        var createdAt: String? = null
        var decision: String? = null
        while (decodeSequentially) {
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    // An explicit null and an absent key both leave createdAt null.
                    createdAt = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), createdAt)
                    bitMask = bitMask or 1
                }
                1 -> {
                    decision = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), decision)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Example: an empty structure yields DecisionConsent(null, null); if only decision is
        // read, createdAt stays null.
        return DecisionConsent(createdAt, decision)
    }

    override fun serialize(encoder: Encoder, value: DecisionConsent) {
        val encoder = encoder.beginStructure(descriptor)
        // Null fields are skipped unless the format encodes defaults, so DecisionConsent(null,
        // null) encodes as an empty structure when defaults are off.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.createdAt != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.createdAt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.decision != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.decision)
        }
        encoder.endStructure(descriptor)
    }

    /**
     * DecisionConsent has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
