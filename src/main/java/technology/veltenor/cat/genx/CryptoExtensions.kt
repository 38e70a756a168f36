/*
 * Exposes key material from EdDSASigning key pairs and RemoteCredentials as ByteArray properties,
 * reading rawValue for keys and returning the advertisementSecret and lamSecret values.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.RemoteCredentials

val EdDSASigning.KeyPair.publicKeyBytes: ByteArray get() = publicKey.rawValue

val RemoteCredentials.publicKeyBytes: ByteArray get() = publicKey.rawValue

val RemoteCredentials.advertisementSecretBytes: ByteArray get() = advertisementSecret

val RemoteCredentials.lamSecretBytes: ByteArray get() = lamSecret

val EdDSASigning.KeyPair.privateKeyBytes: ByteArray get() = privateKey.rawValue
