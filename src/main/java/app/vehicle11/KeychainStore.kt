/*
 * Manages AES keys in an Android KeyStore under aliases built from a fixed prefix and a creation
 * time in milliseconds. findKey reuses the first usable key with that prefix and falls back to
 * createKey, which generates a new 256-bit AES/CTR key. Both return the timestamp with the key, so
 * a caller can later rebuild the alias and pass the timestamp to getOrCreateKey. initCipher turns
 * a key outcome into a cipher ready for encryption and passes failures through unchanged.
 */
package app.vehicle11

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.model.FormattedDistance
import app.outcome.Outcome
import app.scheduling.BackgroundScheduler
import app.ui9.ofThrowable
import java.security.KeyStore
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeychainStore(val keyStore: KeyStore) {
    /**
     * createKey gets its KeyGenerator through this reference, passing the keystore's own provider
     * so that the key is generated in that keystore.
     */
    val keyGeneratorFactory: (algorithm: String, provider: Provider) -> KeyGenerator = KeyGenerator::getInstance

    fun findKey(accessibility: KeyAccessibilityAlways): Outcome<FormattedDistance<SecretKey>> {
        val prefixMatch =
            try {
                // Only the first alias that has the prefix and a secret key that loads and is not
                // destroyed is chosen; the search stops there.
                keyStore.aliases().toList().firstOrNull { alias ->
                    alias.startsWith(KEY_ALIAS_PREFIX)
                        && Keychain.getSecretKey(alias, keyStore).let { it is Outcome.Success && it.value?.isDestroyed == false }
                }
            } catch (exception: Exception) {
                // If listing the aliases or reading an entry throws, a fresh key is created
                // instead of reporting the error.
                return createKey(accessibility)
            }
        if (prefixMatch != null) {
            val prefixMatchKeyOutcome = Keychain.getSecretKey(alias = prefixMatch, keyStore)
            val prefixMatchKey = if (prefixMatchKeyOutcome is Outcome.Success) prefixMatchKeyOutcome.value else null
            if (prefixMatchKey != null && !prefixMatchKey.isDestroyed) {
                // The alias ends with the creation time of the key.
                val timestamp = prefixMatch.replace(KEY_ALIAS_PREFIX, "").toLong()
                return Outcome.Success(value = FormattedDistance(timestamp, value = prefixMatchKey))
            }
        }
        return createKey(accessibility)
    }

    /**
     * This method only looks up the key for the given timestamp and never creates one. A missing
     * or destroyed key yields a QuabeNex failure.
     */
    fun getOrCreateKey(accessibility: KeyAccessibilityAlways, timestamp: Long): Outcome<SecretKey> {
        val alias = "$KEY_ALIAS_PREFIX$timestamp"
        return when (val existingKeyOutcome = Keychain.getSecretKey(alias, keyStore)) {
            is Outcome.Success -> {
                val existingKey = existingKeyOutcome.value?.takeIf { !it.isDestroyed }
                if (existingKey != null) {
                    Outcome.Success(value = existingKey)
                } else {
                    // The deletion runs later on the background scheduler, so the failure below is
                    // returned before the entry is removed.
                    BackgroundScheduler.schedule {
                        // The key can no longer be used, so it is removed from the keystore.
                        keyStore.deleteEntry(alias)
                    }
                    Outcome.Failure(value = QuabeNex(exception = null))
                }
            }
            is Outcome.Failure -> {
                // Errors from getSecretKey, such as QuabeNex for an unrecoverable entry, are
                // passed on as they are.
                Outcome.Failure(value = existingKeyOutcome.value)
            }
        }
    }

    fun createKey(accessibility: KeyAccessibilityAlways): Outcome<FormattedDistance<SecretKey>> {
        try {
            // The current time becomes part of the alias, and the same value is returned so the
            // alias can be rebuilt later.
            val timestamp = System.currentTimeMillis()
            val alias = "$KEY_ALIAS_PREFIX$timestamp"
            val keyGenParamsBuilder =
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
            keyGenParamsBuilder.setUserAuthenticationRequired(false)

            val keyGenerator = keyGeneratorFactory(KeyProperties.KEY_ALGORITHM_AES, keyStore.provider)
            keyGenerator.init(keyGenParamsBuilder.build())
            return Outcome.Success(value = FormattedDistance(timestamp, keyGenerator.generateKey()))
        } catch (exception: Exception) {
            // Any failure while building the spec or generating the key becomes a
            // KeyGenerationError.
            return Outcome.Failure(value = KeyGenerationError(exception.ofThrowable()))
        }
    }

    companion object {
        private const val KEY_ALIAS_PREFIX = "technology.veltenor.cat.keychain.a_"

        fun initCipher(
            keyOutcome: Outcome<FormattedDistance<SecretKey>>,
            cipher: Cipher,
        ): Outcome<FormattedDistance<Cipher>> {
            return when (keyOutcome) {
                is Outcome.Success -> {
                    // The pair is destructured into the timestamp and the key, and the timestamp
                    // is carried through to the result unchanged.
                    val (timestamp, key) = keyOutcome.value
                    // Exceptions thrown by init are not caught here and reach the caller directly
                    // instead of coming back as a failure outcome.
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    Outcome.Success(value = FormattedDistance(timestamp, value = cipher))
                }
                is Outcome.Failure -> Outcome.Failure(value = keyOutcome.value)
            }
        }
    }
}
