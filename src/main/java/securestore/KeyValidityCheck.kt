/*
 * Reports whether the alias has an entry whose stored key material points to a live secret key.
 * The entry is located in the keychain directory first. If the entry's load reports true, the key
 * material is loaded and its keyId is used to fetch the secret key from the provider's key store.
 * The key counts as usable only if it exists and is not destroyed. Only an error from loading the
 * entry becomes a failure; every later problem yields false.
 */
package securestore

import Yt.o_2
import app.libraries.WrapperAdapter
import common.toKeychainException
import either.Either
import either.Left
import either.Right
import keychain.KeychainError
import keychain.LookupContext
import keychain.ParkingScenario
import keychain.ViewModelHost
import kotlinx.coroutines.CoroutineScope
import javax.crypto.SecretKey

/**
 * Checks whether a keychain entry exists and its key is currently usable.
 * Returns `false` for missing entries or keys; keychain errors become failures.
 */
public class KeyValidityCheck(
    public val provider: WrapperAdapter,
    public val keyAlias: String,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Result<Boolean> {
        val logic = provider.delegate as ViewModelHost
        val context = LookupContext()
        // When there is no entry, the result is Right(false) and nothing else is loaded.
        val entry = ParkingScenario.findEntry(
            ParkingScenario.keychainDirectory(logic.baseDirectory),
            keyAlias,
            context,
        )
        val usable: Either<KeychainError, Boolean> = if (entry == null) {
            Right(false)
        } else {
            // The Left branch returns stored itself, so the entry's KeychainError becomes the
            // failure for toKeychainException.
            when (val stored = entry.load()) {
                is Right -> {
                    val valid = if (stored.value) {
                        // Errors from loading the material or from fetching the provider end as
                        // false, not as failures.
                        when (val loaded = logic.loadKeyMaterial(keyAlias, context)) {
                            is Right -> {
                                val material = loaded.value
                                if (material != null) {
                                    when (val cached = ParkingScenario.keyProvider()) {
                                        is Right -> {
                                            val keyProvider = cached.value
                                            o_2.D(context)
                                            // The alias is a fixed prefix followed by the
                                            // material's keyId, so a different keyId looks up a
                                            // different key store entry.
                                            val key = ParkingScenario.loadSecretKey(
                                                "technology.veltenor.cat.keychain.a_${material.keyId}",
                                                keyProvider.keyStore,
                                            )
                                            // A Left from loadSecretKey counts as a missing key.
                                            val secretKey: SecretKey? = if (key is Right) key.value else null
                                            // A key that exists but is destroyed still counts as
                                            // unusable.
                                            secretKey != null && !secretKey.isDestroyed
                                        }
                                        is Left -> false
                                    }
                                } else {
                                    false
                                }
                            }
                            is Left -> false
                        }
                    } else {
                        false
                    }
                    Right(valid)
                }
                is Left -> stored
            }
        }
        return when (usable) {
            is Right -> Result.success(usable.value)
            is Left -> Result.failure(usable.value.toKeychainException(keyAlias))
        }
    }
}
