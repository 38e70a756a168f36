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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Of the five elements only version is required; the other four are nullable and default to null,
 * and every method addresses them by the index set by the addElement order.
 */
@OptIn(InternalSerializationApi::class)
object CurrentFirmwareSerializer : GeneratedSerializer<CurrentFirmware> {
    /**
     * isOptional on elements 1 to 4 matches the null defaults in the CurrentFirmware constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.wallboxes.models.firmware.CurrentFirmware", this, 5).apply {
        addElement("version", isOptional = false)
        addElement("id", isOptional = true)
        addElement("releaseNotesLink", isOptional = true)
        addElement("decisionConsent", isOptional = true)
        addElement("installedAt", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single String serializer is reused, and nullable wraps it for the three optional
        // string slots, all in descriptor order.
        val s = String.serializer()
        return arrayOf(s, s.nullable, s.nullable, DecisionConsentSerializer.nullable, s.nullable)
    }

    override fun deserialize(decoder: Decoder): CurrentFirmware {
        val decoder = decoder.beginStructure(descriptor)
        // Bit 1 is version; bits 2, 4, 8 and 16 record the optional elements, but only bit 1 is
        // checked.
        var bitMask = 0
        var decodeSequentially = true
        var version: String? = null
        var id: String? = null
        var releaseNotesLink: String? = null
        var decisionConsent: DecisionConsent? = null
        var installedAt: String? = null
        while (decodeSequentially) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    version = decoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // For this nullable decode, an explicit null yields null and still sets bit 2,
                    // and a repeated key replaces the earlier value.
                    id = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
                    bitMask = bitMask or 2
                }
                2 -> {
                    releaseNotesLink = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), releaseNotesLink)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // The nested consent object goes through DecisionConsentSerializer, which
                    // accepts any subset of its two fields.
                    decisionConsent = decoder.decodeNullableSerializableElement(descriptor, index, DecisionConsentSerializer, decisionConsent)
                    bitMask = bitMask or 8
                }
                4 -> {
                    installedAt = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), installedAt)
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Only the version is required
        if ((bitMask and 1) != 1) {
            // Example: an input holding only version "2.1" gives bitMask 1 and passes, with the
            // rest null; an input holding only id gives bitMask 2, and 2 and 1 = 0, so it fails
            // here.
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        // Only version needs !!; the optional values pass through as read or as their initial
        // null.
        return CurrentFirmware(version!!, id, releaseNotesLink, decisionConsent, installedAt)
    }

    override fun serialize(encoder: Encoder, value: CurrentFirmware) {
        val encoder = encoder.beginStructure(descriptor)
        // version has no default, so it is always written.
        encoder.encodeStringElement(descriptor, 0, value.version)
        // Each optional element is written when non-null or when the format encodes defaults, so
        // with defaults off a CurrentFirmware holding only version encodes as a single key.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.id != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.releaseNotesLink != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.releaseNotesLink)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.decisionConsent != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, DecisionConsentSerializer, value.decisionConsent)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.installedAt != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.installedAt)
        }
        encoder.endStructure(descriptor)
    }

    /**
     * CurrentFirmware has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
