/*
 * Converts SubscriptionConsentDocument to and from any kotlinx.serialization format by hand. The
 * descriptor fixes three required elements in the order textId, versionDetailsId, content, and
 * serialize writes them in that order. Deserialize accepts them in whatever order the decoder
 * reports, records which ones arrived in a bitmask, and rejects the result unless all three were
 * seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package consent.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubscriptionConsentDocumentSerializer : GeneratedSerializer<SubscriptionConsentDocument> {
    /**
     * Passing false marks each element as not optional, which is why deserialize demands all
     * three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.common.presentation.consent.models.SubscriptionConsentDocument", this, 3).apply {
        addElement("textId", false)
        addElement("versionDetailsId", false)
        addElement("content", false)
    }

    /**
     * The list serializer comes from the data class companion, so the schema, encoding and
     * decoding all share one instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, SubscriptionConsentDocument.CHILD_SERIALIZERS[2]!!)

    override fun serialize(encoder: Encoder, value: SubscriptionConsentDocument) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.run {
            encodeStringElement(descriptor, 0, value.textId)
            encodeStringElement(descriptor, 1, value.versionDetailsId)
            encodeSerializableElement(descriptor, 2, SubscriptionConsentDocument.CHILD_SERIALIZERS[2] as KSerializer<List<ConsentDocumentContent>>, value.content)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscriptionConsentDocument {
        var textId: String? = null
        var versionDetailsId: String? = null
        var content: List<ConsentDocumentContent>? = null
        var cont = true
        var index = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (cont) {
            // A return of -1 means the structure has no more elements.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> {
                    cont = false
                }
                0 -> {
                    textId = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Each field owns one bit: textId 0b1, versionDetailsId 0b10, content 0b100.
                    index = index or 0b1
                }
                1 -> {
                    versionDetailsId = compositeDecoder.decodeStringElement(descriptor, 1)
                    index = index or 0b10
                }
                2 -> {
                    // The list decoded so far is handed in as the previous value for the list
                    // serializer in case the content key repeats.
                    content = compositeDecoder.decodeSerializableElement(descriptor, 2, SubscriptionConsentDocument.CHILD_SERIALIZERS[2] as KSerializer<List<ConsentDocumentContent>>, content)
                    index = index or 0b100
                }

                else -> {
                    throw UnknownFieldException(i)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // every field is required
        if ((index and 0b111) != 0b111) {
            // Example: input without content leaves index at 0b011, which differs from 0b111, so
            // the missing-field exception names the element whose bit is clear.
            throwMissingFieldException(index, 0b111, descriptor)
        }
        // The mask check above guarantees each variable was assigned, so none of these casts sees
        // null.
        return SubscriptionConsentDocument(textId as String, versionDetailsId as String, content as List<ConsentDocumentContent>)
    }
}
