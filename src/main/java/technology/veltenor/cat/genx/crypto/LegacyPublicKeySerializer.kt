/*
 * Converts an EdDSASigning.PublicKey to and from a one-field structure whose only element,
 * rawValue, holds the key bytes. Writing goes through the lazily built descriptor, while reading
 * hands the field name to a Decoder helper and builds the key from what it returns.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class LegacyPublicKeySerializer : KSerializer<EdDSASigning.PublicKey> {

    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("LegacyPublicKeySerializer") {
            element("rawValue", ByteArraySerializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: EdDSASigning.PublicKey) {
        val rawValueIndex = descriptor.getElementIndex("rawValue")
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, rawValueIndex, ByteArraySerializer(), value.rawValue)
        }
    }

    override fun deserialize(decoder: Decoder): EdDSASigning.PublicKey {
        val rawValue = decoder.decodeByteArrayAsJsonArrayOrBase64EncodedOrNull("rawValue")
        // Building the key can yield null, and that case becomes an IllegalArgumentException, so
        // callers never receive a null key.
        return EdDSASigning.PublicKey(rawValue)
            ?: throw IllegalArgumentException("PublicKey could not be decoded")
    }
}
