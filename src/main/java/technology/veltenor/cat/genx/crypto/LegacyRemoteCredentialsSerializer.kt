/*
 * Reads and writes RemoteCredentials as a three-field structure: the public key, handled by the
 * key's own serializer, plus two byte-array secrets. Serializing works with any encoder and writes
 * the fields in descriptor order. Deserializing does not walk the descriptor. It takes the whole
 * JSON element, pulls each secret by name through a shared helper, and then decodes the nested
 * publicKey object on its own before building the credentials.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class LegacyRemoteCredentialsSerializer : KSerializer<RemoteCredentials> {

    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("LegacyRemoteCredentialsSerializer") {
            element("publicKey", EdDSASigning.PublicKey.serializer().descriptor)
            element("advertisementSecret", ByteArraySerializer().descriptor)
            element("lamSecret", ByteArraySerializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: RemoteCredentials) {
        val publicKeyIndex = descriptor.getElementIndex("publicKey")
        val advertisementSecretIndex = descriptor.getElementIndex("advertisementSecret")
        val lamSecretIndex = descriptor.getElementIndex("lamSecret")

        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                publicKeyIndex,
                EdDSASigning.PublicKey.serializer(),
                value.publicKey,
            )
            encodeSerializableElement(
                descriptor,
                advertisementSecretIndex,
                ByteArraySerializer(),
                value.advertisementSecret,
            )
            encodeSerializableElement(
                descriptor,
                lamSecretIndex,
                ByteArraySerializer(),
                value.lamSecret,
            )
        }
    }

    // Only JSON input is supported; the secrets may be stored as JSON arrays or Base64 strings.
    override fun deserialize(decoder: Decoder): RemoteCredentials {
        // Any decoder other than a JsonDecoder fails here with an IllegalStateException, before
        // any input is consumed.
        val sealedDecoder = decoder as? JsonDecoder ?: error("Could not decode RemoteCredentials")
        val jsonObject = sealedDecoder.decodeJsonElement()

        val advertisementSecret = decodeByteArrayAsJsonArrayOrBase64Encoded(jsonObject, "advertisementSecret")
        val lamSecret = decodeByteArrayAsJsonArrayOrBase64Encoded(jsonObject, "lamSecret")
        // This throws IllegalArgumentException if the input is not a JSON object, and
        // NoSuchElementException if publicKey is missing.
        val publicKeyObject = jsonObject.jsonObject.getValue("publicKey")
        // The nested key is decoded with the default Json instance, so settings of the caller's
        // Json, such as ignoring unknown keys, do not apply to it.
        val publicKey = Json.decodeFromJsonElement(EdDSASigning.PublicKey.serializer(), publicKeyObject)

        return RemoteCredentials(
            publicKey = publicKey,
            advertisementSecret = advertisementSecret,
            lamSecret = lamSecret,
        )
    }
}
