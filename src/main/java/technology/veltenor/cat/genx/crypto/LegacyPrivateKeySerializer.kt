/*
 * Converts an EdDSA private key to and from a structure holding one "rawValue" element. Writing
 * emits the bytes through the byte-array serializer, while reading accepts them as a JSON array of
 * numbers or a Base64 string and then applies the private key's length check.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import technology.veltenor.cat.genx.crypto.EdDSASigning.PrivateKey


/**
 * Ein Custom-Serializer für [PrivateKey], der den Schlüssel als Element "rawValue" serialisiert.
 */
class LegacyPrivateKeySerializer : KSerializer<PrivateKey> {
    /**
     * Erstellt den Deskriptor für [PrivateKey].
     *
     * @return Der Deskriptor für [PrivateKey].
     */
    private fun createDescriptor(): SerialDescriptor =
        buildClassSerialDescriptor("LegacyPrivateKeySerializer") {
            element("rawValue", ByteArraySerializer().descriptor)
        }

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.NONE) {
        createDescriptor()
    }

    override fun deserialize(decoder: Decoder): PrivateKey {
        // Throws IllegalStateException unless the decoder is a JSON decoder; for example, [1,2]
        // yields the bytes 1 and 2.
        val rawValue = decoder.decodeByteArrayAsJsonArrayOrBase64EncodedOrNull("rawValue")
        val privateKey = PrivateKey(rawValue)

        // Bytes of the wrong length give null, which requireNotNull turns into an
        // IllegalArgumentException.
        return requireNotNull(privateKey) {
            "PrivateKey could not be decoded"
        }
    }

    override fun serialize(encoder: Encoder, value: PrivateKey) {
        // Always 0, since the descriptor declares only this element.
        val rawValueIndex = descriptor.getElementIndex("rawValue")

        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, rawValueIndex, ByteArraySerializer(), value.rawValue)
            endStructure(descriptor)
        }
    }
}
