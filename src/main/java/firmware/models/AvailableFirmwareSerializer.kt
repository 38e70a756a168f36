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
 * Every method here addresses the same five elements by index 0 to 4, so the addElement order
 * below is the index contract that childSerializers, deserialize and serialize all depend on.
 */
@OptIn(InternalSerializationApi::class)
object AvailableFirmwareSerializer : GeneratedSerializer<AvailableFirmware> {
    /**
     * The element count 5 must equal the number of addElement calls; isOptional=false marks the
     * first four as required, and deserialize enforces that separately with its bit mask check.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.wallboxes.models.firmware.AvailableFirmware", this, 5).apply {
        addElement("id", isOptional = false)
        addElement("version", isOptional = false)
        addElement("releaseNotesLink", isOptional = false)
        addElement("consentDecisionNeeded", isOptional = false)
        addElement("decisionConsent", isOptional = true)
    }

    /**
     * Serializers in descriptor index order; the descriptor takes its element descriptors from
     * this array, so index 4 must stay the nullable DecisionConsent serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), DecisionConsentSerializer.nullable)

    override fun deserialize(decoder: Decoder): AvailableFirmware {
        // The composite decoder shadows the parameter, so all reads below go through it, and it is
        // closed by endStructure after the loop.
        val decoder = decoder.beginStructure(descriptor)
        // Bit n marks element n as read: 1 id, 2 version, 4 releaseNotesLink, 8
        // consentDecisionNeeded, 16 decisionConsent.
        var bitMask = 0
        var decodeSequentially = true
        var id: String? = null
        var version: String? = null
        var releaseNotesLink: String? = null
        var consentDecisionNeeded = false
        var decisionConsent: DecisionConsent? = null
        while (decodeSequentially) {
            // Elements arrive in input order, not index order, and -1 ends the loop; a repeated
            // key reassigns the variable and sets the same bit again.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    id = decoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 1
                }
                1 -> {
                    version = decoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 2
                }
                2 -> {
                    releaseNotesLink = decoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 4
                }
                3 -> {
                    consentDecisionNeeded = decoder.decodeBooleanElement(descriptor, index)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // An explicit null in the input yields null here but still sets bit 16.
                    decisionConsent = decoder.decodeNullableSerializableElement(descriptor, index, DecisionConsentSerializer, decisionConsent)
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The first four elements are required
        if ((bitMask and 15) != 15) {
            // Example: input without version gives bitMask 1|4|8 = 13, and 13 and 15 = 13, so the
            // element whose bit is absent is reported; bit 16 lies outside the mask, so
            // decisionConsent never fails this check.
            throwMissingFieldException(bitMask, 15, descriptor)
        }
        // These !! calls cannot fail after the mask check, because bits 1, 2 and 4 are set only
        // right after their variables receive a decoded String.
        return AvailableFirmware(id!!, version!!, releaseNotesLink!!, consentDecisionNeeded, decisionConsent)
    }

    override fun serialize(encoder: Encoder, value: AvailableFirmware) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.version)
        encoder.encodeStringElement(descriptor, 2, value.releaseNotesLink)
        encoder.encodeBooleanElement(descriptor, 3, value.consentDecisionNeeded)
        // decisionConsent is written when non-null or when the format encodes defaults; with null
        // and defaults off the key is omitted, and decoding then keeps the initial null, matching
        // the constructor default.
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.decisionConsent != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, DecisionConsentSerializer, value.decisionConsent)
        }
        encoder.endStructure(descriptor)
    }

    /**
     * AvailableFirmware has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
