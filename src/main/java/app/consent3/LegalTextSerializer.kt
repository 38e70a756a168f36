// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LegalTextSerializer : GeneratedSerializer<LegalText> {
    /**
     * Element order textId, url, language fixes indices 0, 1 and 2, which serialize, deserialize
     * and childSerializers all rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.bff.api.models.LegalText", this, 3).apply {
            addElement("textId", false)
            addElement("url", false)
            addElement("language", false)
        }

    /**
     * Writes each string by its descriptor index; the index given in each call decides which
     * element name the encoder attaches to the value.
     */
    override fun serialize(encoder: Encoder, value: LegalText) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.textId)
        composite.encodeStringElement(descriptor, 1, value.url)
        composite.encodeStringElement(descriptor, 2, value.language)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LegalText {
        val composite = decoder.beginStructure(descriptor)
        var textId: String? = null
        var url: String? = null
        var language: String? = null
        // Bits 0x1, 0x2 and 0x4 record indices 0, 1 and 2; all three together give 0x7.
        var seenMask = 0
        var keepLooping = true
        while (keepLooping) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    textId = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    url = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    language = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three elements are required.
        if ((seenMask and 0x7) != 0x7) {
            // Example: input with textId and language but no url gives seenMask 0x5; 0x5 and 0x7
            // is 0x5, so this throws for url.
            throwMissingFieldException(seenMask, 0x7, descriptor)
        }
        // Only reached with all three bits set, and decodeStringElement returns a non-null String,
        // so the !! assertions do not throw.
        return LegalText(textId!!, url!!, language!!)
    }

    /**
     * Three String serializers, one per descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    /**
     * LegalText is not generic, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
