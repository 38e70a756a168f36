/*
 * Carries encrypted content bytes together with their initialization vector and a numeric key id.
 */
package app.vehicle11

class EncryptedPayload internal constructor(
    key: String,
    @JvmField val keyId: Long,
    @JvmField val initializationVector: ByteArray,
    @JvmField val encryptedContent: ByteArray)
