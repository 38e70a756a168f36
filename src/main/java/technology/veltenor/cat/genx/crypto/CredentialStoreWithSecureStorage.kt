/*
 * Saves and looks up SessionCredentials in a SecureStorage, keyed by the hex forms of the local
 * and remote identifiers joined by an underscore. Both operations derive the key through
 * uniqueKey, so a stored entry is found only with the identical pair in the same order. The
 * suspending storage calls run inside runBlocking on Dispatchers.IO, so each caller's thread waits
 * for storage to answer. Failures come back as a null lookup or an integer status code, and are
 * logged through BeaconLogger.
 */
package technology.veltenor.cat.genx.crypto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import kotlinx.serialization.json.Json

import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage

import storage.SecureStorage
import storage.serializeAsync
import storage.storeAsync
import storage.SecureStorageError

import technology.veltenor.cat.genx.CoreGenXStatus
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse

import hex.toHexString
import logging.LogLevels

class CredentialStoreWithSecureStorage(
	private val secureStorage: SecureStorage
) : CredentialStore() {

	/**
	 * Swapping the two identifiers gives a different key; for example, identifiers {0x01, 0x02}
	 * and {0x03} give "0102_03".
	 */
	private fun uniqueKey(localIdentifier: ByteArray, remoteIdentifier: ByteArray): String =
		"${localIdentifier.toHexString(false)}_${remoteIdentifier.toHexString(false)}"

	override fun retrieveSessionCredentials(
		localIdentifier: ByteArray,
		remoteIdentifier: ByteArray
	): SessionCredentials? {
		val uniqueKey = uniqueKey(localIdentifier, remoteIdentifier)

		// Blocks the calling thread until the suspending read completes on the IO dispatcher.
		val retrieveResult = runBlocking(Dispatchers.IO) {
			secureStorage.serializeAsync(uniqueKey, SessionCredentials::class)
		}

		val result = if (retrieveResult.isSuccess) {
			retrieveResult.getOrNull()
		} else {
			val retrieveError = retrieveResult.exceptionOrNull()
			// A SecureStorageError is treated as "no stored entry" and not logged; any other
			// failure is logged, and both yield null.
			if (retrieveError !is SecureStorageError) {
				BeaconLogger.log(
					LogMessage(
						"GenX",
						LogLevels.ERROR,
						{ "retrieveSessionCredentials(): Failed to retrieve session credentials for localIdentifier = ${localIdentifier.toHexString(false)}" },
						retrieveError,
						correctedClassFromThisDoNotUse(),
						Thread.currentThread().name,
					)
				)
			}

			null
		}

		if (result != null) {
			runBlocking(Dispatchers.IO) {
				secureStorage.loadAsync(uniqueKey)
			}
		}

		return result
	}

	override fun storeSessionCredentials(sessionCredentialsEntry: SessionCredentials): Int {
		val uniqueKey = uniqueKey(
			sessionCredentialsEntry.localIdentifier,
			sessionCredentialsEntry.remoteIdentifier
		)

		// The storage Result is folded into a status code: success's raw value, or
		// cryptoOperationFailed's raw value after the throwable is logged, so a storage failure is
		// returned rather than thrown.
		return runBlocking(Dispatchers.IO) {
			secureStorage.storeAsync(
				uniqueKey,
				sessionCredentialsEntry,
				SessionCredentials::class
			).fold(
				onSuccess = {
					CoreGenXStatus.success.rawValue
				},
				onFailure = { throwable ->
					BeaconLogger.log(
						LogMessage(
							"GenX",
							LogLevels.ERROR,
							{ "storeSessionCredentials(): Failed to store session credentials for localIdentifier = ${sessionCredentialsEntry.localIdentifier.toHexString(false)}" },
							throwable,
							correctedClassFromThisDoNotUse(),
							Thread.currentThread().name,
						)
					)

					CoreGenXStatus.cryptoOperationFailed.rawValue
				}
			)
		}
	}

	/** Log messages of the store, called by StoreCredentialsTask. */
	companion object {
		/**
		 * Builds the same text that storeSessionCredentials logs on failure;
		 * credentialBytesMessage below matches the retrieve failure text.
		 */
		@JvmStatic fun sessionCredentialsMessage(credentials: SessionCredentials): String =
			"storeSessionCredentials(): Failed to store session credentials for localIdentifier = ${credentials.localIdentifier.toHexString(false)}"
		@JvmStatic fun credentialBytesMessage(localIdentifier: ByteArray): String =
			"retrieveSessionCredentials(): Failed to retrieve session credentials for localIdentifier = ${localIdentifier.toHexString(false)}"
	}
}

/**
 * Json instance with lenient parsing, which accepts relaxed input such as unquoted keys and string
 * values.
 */
val lenientJson = Json {
	isLenient = true
}
