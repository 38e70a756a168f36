/*
 * Gives access to the Android keystore and maps keychain keys to encrypted-file paths. getKeychain
 * loads the "AndroidKeyStore" and wraps it in a KeychainStore; a load failure becomes
 * ChargeStatements. File names are the SHA-256 hex digest of the key plus "_always", placed in a
 * fixed folder under the app's files directory, so a given key always maps to the same file.
 * getSecretKey reads one secret-key entry and sorts its errors into QuabeNex or ChargeStatements.
 */
package app.vehicle11

import android.content.Context
import app.logging.e
import app.logging.TagLogger
import app.outcome.Outcome
import app.ui9.ofThrowable
import app.ui9.toHexString
import java.security.KeyStore
import java.security.MessageDigest
import java.security.UnrecoverableEntryException
import javax.crypto.SecretKey

object Keychain {
    val LOG = TagLogger("Keychain")

    fun getKeychain(): Outcome<KeychainStore> {
        val keyStoreOutcome: Outcome<KeyStore> =
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // Loading with a null parameter is required before the AndroidKeyStore can be
                // queried.
                keyStore.load(null)
                Outcome.Success(value = keyStore)
            } catch (exception: Exception) {
                Outcome.Failure(value = ChargeStatements(exception = exception.ofThrowable()))
            }
        return when (keyStoreOutcome) {
            is Outcome.Success -> Outcome.Success(value = KeychainStore(keyStore = keyStoreOutcome.value))
            is Outcome.Failure -> Outcome.Failure(value = keyStoreOutcome.value)
        }
    }

    fun getKeychainDirectory(context: Context): String {
        // For example, a files directory of /data/x/files gives
        // /data/x/files/KeychainObjectsAPI23.
        return context.filesDir.absolutePath + "/KeychainObjectsAPI" + "23"
    }

    fun getEncryptedFile(
        directory: String,
        key: String,
        accessibility: KeyAccessibilityAlways,
    ): EncryptedFile? {
        val encryptedFileName =
            try {
                // The suffix is fixed, so the accessibility argument only shows up in the log
                // message and does not change the name.
                MessageDigest.getInstance("SHA-256")
                    .digest((key + "_always").toByteArray(Charsets.UTF_8))
                    .toHexString(false)
            } catch (ex: IllegalStateException) {
                LOG.e(ex) { "Failed to build the file name for key '$key' with accessibility $accessibility" }
                null
            }
        return encryptedFileName?.let { EncryptedFile(filePath = "$directory/$encryptedFileName") }
    }

    /**
     * A missing alias or a non-secret entry yields success with null. UnrecoverableEntryException
     * maps to QuabeNex, and every other exception maps to ChargeStatements.
     */
    fun getSecretKey(
        alias: String,
        store: KeyStore,
    ): Outcome<SecretKey?> {
        return try {
            Outcome.Success(
                value = (store.getEntry(alias, /* protParam= */ null) as? KeyStore.SecretKeyEntry)?.secretKey,
            )
        } catch (exception: Exception) {
            if (exception is UnrecoverableEntryException) {
                Outcome.Failure(value = QuabeNex(exception = exception))
            } else {
                Outcome.Failure(value = ChargeStatements(exception = exception.ofThrowable()))
            }
        }
    }
}
