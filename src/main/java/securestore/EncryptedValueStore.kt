/*
 * Serializes a value to JSON, encrypts it with AES in CTR mode and overwrites the alias's existing
 * entry file with a small JSON envelope. The cipher is built first. Its key comes from the cached
 * key provider, and a permanently invalidated key is regenerated once. Next the keychain directory
 * is created if needed, the existing entry is located, and the envelope holding keyId, IV and
 * ciphertext is written. Each failure is carried as a KeychainError, and a null error at the end
 * means success.
 */
package securestore

import Yt.p_2
import app.libraries.WrapperAdapter
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import common.toKeychainException
import diagnostics.AttributeKey
import diagnostics.Diagnostics
import either.Either
import either.Left
import either.Right
import keychain.EncodeFailure
import keychain.KeyProvider
import keychain.KeychainError
import keychain.LookupContext
import keychain.MissingEntry
import keychain.ParkingScenario
import keychain.StorageError
import keychain.ViewModelHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import java.io.File
import javax.crypto.Cipher

/**
 * Serializes a typed value, encrypts it, and writes it to the key's entry file.
 */
public class EncryptedValueStore<T>(
    public val provider: WrapperAdapter,
    public val keyAlias: String,
    public val value: T,
    public val serializer: KSerializer<T>,
) {
    /**
     * Succeeds with Unit only after the file is written. Every other path fails through
     * toKeychainException(alias).
     */
    public suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val logic = provider.delegate as ViewModelHost
        val context = LookupContext()
        val alias = keyAlias
        // On success this holds the keyId that goes into the envelope together with a cipher that
        // is already initialised for encryption.
        val encryptCipher: Either<KeychainError, Pair<Long, Cipher>> = when (val cached = ParkingScenario.keyProvider()) {
            is Right -> {
                val keyProvider = cached.value
                // This outer try catches a failure of getInstance itself as StorageError.
                try {
                    val instance = Cipher.getInstance("AES/CTR/NoPadding")
                    try {
                        // The Either returned by initEncryptCipher becomes the value of the try
                        // expression directly.
                        KeyProvider.initEncryptCipher(keyProvider.encryptionKey(context), instance)
                    } catch (e: Exception) {
                        // A permanently invalidated key is regenerated and encryption is retried once.
                        if (e is KeyPermanentlyInvalidatedException) {
                            // Exactly one retry is made, on a fresh Cipher instance, with the key
                            // that regenerateKey returns. If this retry also fails, the result is
                            // StorageError with no further attempts.
                            try {
                                val regenerated = keyProvider.regenerateKey(context)
                                val freshInstance = Cipher.getInstance("AES/CTR/NoPadding")
                                KeyProvider.initEncryptCipher(regenerated, freshInstance)
                            } catch (retryError: Exception) {
                                Left(StorageError(cause = retryError))
                            }
                        } else {
                            // Init failures other than a permanently invalidated key are not
                            // retried.
                            Left(StorageError(cause = e))
                        }
                    }
                } catch (e: Exception) {
                    Left(StorageError(cause = e))
                }
            }
            is Left -> Left(cached.value)
        }
        // Null here means the value was written; any non-null value is the error to report.
        val failure: KeychainError? = run store@{
            when (encryptCipher) {
                is Right -> {
                    val (keyId, cipher) = encryptCipher.value
                    val directory = File(ParkingScenario.keychainDirectory(logic.baseDirectory))
                    // mkdirs is attempted only when the directory is missing. A false result from
                    // it becomes StorageError with a message and no cause.
                    if (!directory.exists() && !directory.mkdirs()) {
                        StorageError("Directory path $directory could not be created.")
                    } else {
                        // Only an existing entry is overwritten. When findEntry returns null,
                        // nothing is written and MissingEntry is returned with the alias under the
                        // "keychainKey" attribute.
                        val entryPath = ParkingScenario.findEntry(directory.path, alias, context)?.path
                        if (entryPath != null) {
                            val file = File(entryPath)
                            val serialized = try {
                                // The safe call on value covers a null T when the type name is
                                // logged on a serialization error.
                                Json.encodeToJsonElement(serializer, value).toString().toByteArray(Charsets.UTF_8)
                            } catch (e: Exception) {
                                Logger.logError(ParkingScenario.logTag, e) {
                                    "Could not serialize value of type ${value?.javaClass?.name}"
                                }
                                val diagnostics = Diagnostics()
                                p_2.r(diagnostics, e)
                                return@store EncodeFailure(diagnostics)
                            }
                            try {
                                // cipher.iv is read from the same cipher that produced the
                                // ciphertext, so the stored IV always matches the content.
                                val encrypted = cipher.doFinal(serialized)
                                // mapOf keeps insertion order, so the written text looks like
                                // {"version":1,"keyId":7,"iv":"…","content":"…"}. keyId is written
                                // as an unquoted number and the Base64 strings are quoted. NO_WRAP
                                // keeps line breaks out of the Base64.
                                val json = mapOf(
                                    "version" to JsonPrimitive(1),
                                    "keyId" to JsonPrimitive(keyId),
                                    "iv" to JsonPrimitive(Base64.encodeToString(cipher.iv, Base64.NO_WRAP)),
                                    "content" to JsonPrimitive(Base64.encodeToString(encrypted, Base64.NO_WRAP)),
                                )
                                // writeText replaces the whole file contents, with no merge.
                                file.writeText(
                                    json.entries.joinToString(",", "{", "}") { (name, element) -> "\"$name\":$element" },
                                    Charsets.UTF_8,
                                )
                                null
                            } catch (e: Exception) {
                                Logger.logError(ParkingScenario.logTag, e) { "Could not write key $alias to $file" }
                                // Encryption errors and write errors are both reported as
                                // StorageError after being logged.
                                StorageError(cause = e)
                            }
                        } else {
                            val diagnostics = Diagnostics()
                            diagnostics.attributes = diagnostics.attributes + (AttributeKey("keychainKey") to alias)
                            MissingEntry(diagnostics)
                        }
                    }
                }
                is Left -> encryptCipher.value
            }
        }
        return if (failure != null) Result.failure(failure.toKeychainException(alias)) else Result.success(Unit)
    }
}
