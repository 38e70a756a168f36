/*
 * Holds a peer's public key and two secrets, stored through LegacyRemoteCredentialsSerializer. The
 * arrays are compared and hashed by content, so two instances holding the same bytes are equal.
 * toString keeps the secrets out of the text.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.serialization.Serializable
import hex.toHexString

@Serializable(with = LegacyRemoteCredentialsSerializer::class)
data class RemoteCredentials(
    val publicKey: EdDSASigning.PublicKey,
    val advertisementSecret: ByteArray,
    val lamSecret: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemoteCredentials

        if (publicKey != other.publicKey) return false
        if (!advertisementSecret.contentEquals(other.advertisementSecret)) return false
        if (!lamSecret.contentEquals(other.lamSecret)) return false

        return true
    }

    /**
     * Mixes the three hashes with multiplier 31, in the same field order that equals checks, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = publicKey.hashCode()
        result = 31 * result + advertisementSecret.contentHashCode()
        result = 31 * result + lamSecret.contentHashCode()
        return result
    }

    /**
     * Secrets are left out of the text in place of the default array output.
     */
    override fun toString(): String =
        "RemoteCredentials(publicKey=$publicKey, " +
            "advertisementSecret=<redacted>, " +
            "lamSecret=<redacted>)"
}
