/*
 * Loads the encrypted entry stored under a keychain alias, decrypts it with AES in CTR mode and
 * decodes the resulting JSON through the given serializer. The work runs in two stages. The first
 * builds a DecryptionContext from the stored key material and a cipher keyed by the material's
 * keyId and IV. The second decrypts the content and decodes it. Keychain errors travel as Either
 * Left values and become a Result failure only at the end. An unavailable key or an absent entry
 * ends as a KeyMissing failure.
 */
package securestore

import Yt.p_2
import app.libraries.WrapperAdapter
import common.toKeychainException
import common.toThrowable
import diagnostics.Diagnostics
import either.Either
import either.Left
import either.Right
import errors.KeyMissing
import keychain.CipherError
import keychain.DecodeFailure
import keychain.DecryptionContext
import keychain.KeyUnavailable
import keychain.KeychainError
import keychain.LookupContext
import keychain.ParkingScenario
import keychain.ViewModelHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import scheduling.Scheduler
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Reads, decrypts and decodes the value stored under a keychain key.
 */
public class EncryptedValueDecoder(
    public val provider: WrapperAdapter,
    public val keyAlias: String,
    public val serializer: KSerializer<*>,
) {
    /**
     * Succeeds only with a non-null decoded value. A missing entry, an unavailable key and a
     * decoded null all fail with KeyMissing(alias). Every other error fails through
     * toKeychainException(alias).
     */
    public suspend operator fun invoke(scope: CoroutineScope): Result<Any> {
        // An unchecked cast, so a delegate that is not a ViewModelHost throws ClassCastException
        // here instead of returning a failure.
        val logic = provider.delegate as ViewModelHost
        // Kept in the DecryptionContext so that decoding runs only after decryption. The
        // serializer is star-projected, so the decoded value is typed only as Any?.
        val decodeFn: (JsonElement) -> Any? = { element -> Json.decodeFromJsonElement(serializer, element) }
        // This single LookupContext is shared by the material load, the key lookup and the
        // background deletion.
        val context = LookupContext()
        val alias = keyAlias
        // Three outcomes: Left for an error, Right(null) when there is nothing to decrypt, and
        // Right(context) when a cipher is ready.
        val prepared: Either<KeychainError, DecryptionContext?> = when (val loaded = logic.loadKeyMaterial(alias, context)) {
            is Right -> {
                val material = loaded.value
                if (material != null) {
                    when (val cached = ParkingScenario.keyProvider()) {
                        is Right -> {
                            val keyProvider = cached.value
                            val keyId = material.keyId
                            val initializationVector = material.initializationVector
                            // Any exception from getInstance or init is caught and becomes
                            // CipherError, so only key lookup errors arrive here as their own
                            // types.
                            val decryptCipher: Either<KeychainError, Cipher> = try {
                                val spec = IvParameterSpec(initializationVector)
                                // In CTR mode the IV must be exactly the one used when encrypting,
                                // which is why it comes from the stored material.
                                val instance = Cipher.getInstance("AES/CTR/NoPadding")
                                // A Left is passed through unchanged so that the KeyUnavailable
                                // check below can still recognise it.
                                when (val key = keyProvider.decryptionKey(context, keyId)) {
                                    is Right -> {
                                        instance.init(Cipher.DECRYPT_MODE, key.value, spec)
                                        Right(instance)
                                    }
                                    is Left -> Left(key.value)
                                }
                            } catch (ex: Exception) {
                                Left(CipherError(ex))
                            }
                            when (decryptCipher) {
                                is Right -> Right(DecryptionContext(material, decryptCipher.value, decodeFn))
                                is Left -> {
                                    val error = decryptCipher.value
                                    // An unavailable key is treated like an absent entry:
                                    // Right(null) later turns into a KeyMissing failure instead of
                                    // a cipher error.
                                    if (error is KeyUnavailable) {
                                        // The stored entry can no longer be decrypted; clean it up in the background.
                                        Scheduler.post(Runnable { logic.deleteEntry(alias, context) })
                                        Right(null)
                                    } else {
                                        // Every other key error is rewrapped as CipherError.
                                        Left(CipherError(error.toThrowable()))
                                    }
                                }
                            }
                        }
                        is Left -> Left(cached.value)
                    }
                } else {
                    // No stored material leads to the same KeyMissing outcome as an unavailable
                    // key.
                    Right(null)
                }
            }
            is Left -> Left(loaded.value)
        }
        // A labelled block, so that decryption and decoding failures can return early with their
        // own error types.
        val decrypted: Either<KeychainError, Any?> = run decrypt@{
            when (prepared) {
                is Right -> {
                    val state = prepared.value ?: return@decrypt Right(null)
                    val bytes = try {
                        // The whole content is decrypted in one doFinal call, and a failure here
                        // is a CipherError rather than a DecodeFailure.
                        state.cipher.doFinal(state.material.content)
                    } catch (ex: Exception) {
                        return@decrypt Left(CipherError(ex))
                    }
                    try {
                        // Both JSON parsing errors and serializer errors end in DecodeFailure.
                        val element = Json.parseToJsonElement(String(bytes, Charsets.UTF_8))
                        Right(state.decode(element))
                    } catch (ex: Exception) {
                        val diagnostics = Diagnostics()
                        p_2.r(diagnostics, ex)
                        Left(DecodeFailure(diagnostics))
                    }
                }
                is Left -> Left(prepared.value)
            }
        }
        return when (decrypted) {
            is Right -> {
                val value = decrypted.value
                // A decoded null cannot be told apart from a missing entry, because both fail with
                // KeyMissing.
                if (value != null) Result.success(value) else Result.failure(KeyMissing(alias))
            }
            is Left -> Result.failure(decrypted.value.toKeychainException(alias))
        }
    }
}
