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
 * Reads and writes Consent as two required elements: decision through the CarStatus serializer in
 * Consent.serializers slot 0, and versionDetailsId as a plain string.
 */
@OptIn(InternalSerializationApi::class) object ConsentSerializer : GeneratedSerializer<Consent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.Consent", this, 2).apply {
            // Element names are the encoded keys; indices 0 and 1 must line up with the when
            // branches below.
            addElement("decision", false)
            addElement("versionDetailsId", false)
        }

    override fun deserialize(decoder: Decoder): Consent {
        // Bit 1 marks decision and bit 2 versionDetailsId; both present gives 3.
        var seen1 = 0
        val localDescriptor = descriptor
        val localDecoder = decoder.beginStructure(descriptor)
        var decision: CarStatus? = null
        var versionDetailsId: String? = null
        var done = false
        while (!done) {
            // -1 ends the loop; any index besides 0 and 1 throws UnknownFieldException.
            when (val index = localDecoder.decodeElementIndex(localDescriptor)) {
                -1 -> done = true
                0 -> {
                    // The earlier decision is passed as the previous value, and the result is cast
                    // back to CarStatus.
                    decision = localDecoder.decodeSerializableElement(
                        localDescriptor,
                        0,
                        Consent.serializers[0]!!,
                        decision
                    ) as CarStatus?
                    seen1 = seen1 or 1
                }

                1 -> {
                    // A repeated key overwrites the earlier value; bit 2 stays set.
                    versionDetailsId = localDecoder.decodeStringElement(localDescriptor, 1)
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called once after the loop to close the structure opened by beginStructure.
        localDecoder.endStructure(localDescriptor)
        // A payload missing either key reaches the constructor with seen1 below 3 and is rejected
        // there.
        return Consent(seen1, decision, versionDetailsId)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor order: the CarStatus serializer, then a string.
        return arrayOf(Consent.serializers[0]!!, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: Consent) {
        value as Consent
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Encodes with the same slot 0 serializer deserialize reads with, so both directions agree
        // on how decision is encoded.
        composite.encodeSerializableElement(localDescriptor, 0, Consent.serializers[0]!!, value.decision)
        composite.encodeStringElement(localDescriptor, 1, value.versionDetailsId)
        composite.endStructure(localDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // Consent has no type parameters.
        return emptyArray()
    }

}
