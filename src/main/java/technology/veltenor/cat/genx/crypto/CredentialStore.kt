/*
 * Contract for fetching session credentials by a local and remote identifier pair, and for storing
 * them with an integer status result.
 */
package technology.veltenor.cat.genx.crypto

abstract class CredentialStore {
	abstract fun retrieveSessionCredentials(
		localIdentifier: ByteArray,
		remoteIdentifier: ByteArray): SessionCredentials?

	abstract fun storeSessionCredentials(
		sessionCredentialsEntry: SessionCredentials): Int
}
