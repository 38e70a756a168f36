/*
 * Holds the identifiers, shared key and nonces for both sides of a session, and is serialized by
 * the generated kotlinx serializer. equals and hashCode are overridden because data-class defaults
 * compare arrays by reference. Here all five arrays are compared and hashed by content instead.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.serialization.Serializable

@Serializable
data class SessionCredentials(
    val localIdentifier: ByteArray,
    val remoteIdentifier: ByteArray,
    val sharedSessionKey: ByteArray,
    val localNonce: ByteArray,
    val remoteNonce: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SessionCredentials

        if (!localIdentifier.contentEquals(other.localIdentifier)) return false
        if (!remoteIdentifier.contentEquals(other.remoteIdentifier)) return false
        if (!sharedSessionKey.contentEquals(other.sharedSessionKey)) return false
        if (!localNonce.contentEquals(other.localNonce)) return false
        if (!remoteNonce.contentEquals(other.remoteNonce)) return false

        return true
    }

    /**
     * Folds the five content hashes in field order: if localIdentifier hashes to h, the next step
     * gives 31*h plus the remoteIdentifier hash, and so on for the rest.
     */
    override fun hashCode(): Int {
        var result = localIdentifier.contentHashCode()
        result = 31 * result + remoteIdentifier.contentHashCode()
        result = 31 * result + sharedSessionKey.contentHashCode()
        result = 31 * result + localNonce.contentHashCode()
        result = 31 * result + remoteNonce.contentHashCode()
        return result
    }
}
