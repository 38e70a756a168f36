/*
 * Builds a full-screen Compose backdrop, picks and prepares the key-value store behind a named
 * preferences file, and queries activities with the right PackageManager overload for the device's
 * API level. createKeychain reads two stored flags to tell whether the file's content was
 * encrypted before, then tries to build an EncryptedKeychain from the factory's master and backup
 * key providers. Content that was already encrypted is either re-keyed through migrate or has its
 * metadata rewritten. Plain content is imported by turning each value into a type-tagged byte
 * array, encrypting it and storing it as Base64. Whenever that path is unavailable or fails, the
 * function falls back to a PlainKeychain and wipes any content that it can no longer decrypt.
 */
@file:JvmName("ErrorDialogKt")
package app.ui9

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.SemanticColorDefaults
import keychain.KeyValueStore
import keychain.KeychainFactory
import keychainstore.EncryptedKeychain
import keychainstore.PlainKeychain
import java.nio.ByteBuffer
import java.nio.charset.Charset
import javax.crypto.SecretKey

@Composable
internal fun ContentScreen() {
    // Reads the current value of the style composition local, so the screen recomposes when the
    // provided style changes.
    val c = SemanticColorDefaults.style.current
    val modifier = Modifier.fillMaxSize().background(c.secondary, RectangleShape)
    // The layout has no children, so only the secondary-colored background is drawn.
    ConstraintLayout(modifier = modifier) {
    }
}

/**
 * Returns the EncryptedKeychain only when a master key provider exists and existing content was
 * migrated, rewritten or imported successfully; every other outcome ends in the PlainKeychain
 * below.
 */
internal fun createKeychain(
    context: Context,
    keychainFactory: KeychainFactory,
    name: String
): KeyValueStore {
    // Mode 0 is Context.MODE_PRIVATE; this is the same preferences file that both keychain types
    // work on.
    val preferences = context.getSharedPreferences(name, 0)
    // A missing flag reads as 0, which is treated as never encrypted.
    val isEncrypted = preferences.getInt("com.braladex.PowerAuthKeychain.IsEncrypted", 0)
    // True when the flag is 1, or when it is 2 or more and the stored mode is not 1: flag 2 with
    // mode 1 gives false, flag 2 with mode 3 gives true, and flag 0 gives false.
    val bl =
        if (isEncrypted >= 1 && (isEncrypted < 2 || preferences.getInt("com.braladex.PowerAuthKeychain.EncryptionMode", 0) != 1)) {
            true
        } else {
            false
        }
    // A security level of 1 with unencrypted content skips straight to the plain keychain;
    // previously encrypted content always attempts the encrypted path.
    if (keychainFactory.getSecurityLevel(context) != 1 || bl) {
        val masterKeyProvider = keychainFactory.getMasterKeyProvider(context)
        val backupKeyProvider = keychainFactory.getBackupKeyProvider(context)
        // Without a master key provider, no encrypted keychain can be built and control falls
        // through to the plain fallback.
        if (masterKeyProvider != null) {
            val encryptedKeychain = EncryptedKeychain(
                context,
                name,
                masterKeyProvider,
                backupKeyProvider
            )
            // Previously encrypted content is migrated or kept as it is; otherwise the plain
            // values are imported and encrypted.
            if (bl) {
                val isEncryptedFlag =
                    preferences.getInt("com.braladex.PowerAuthKeychain.IsEncrypted", 0)
                // True means the encrypted keychain can be returned; false falls through to the
                // plain keychain.
                val bl2: Boolean = run {
                    if (isEncryptedFlag != 0) {
                        val encryptionMode =
                            preferences.getInt("com.braladex.PowerAuthKeychain.EncryptionMode", 0)
                        val useMasterKeyAlias = encryptedKeychain.useMasterKeyAlias
                        // Flag 2 with a stored mode equal to useMasterKeyAlias means the content
                        // already matches, so it is kept unchanged.
                        if (isEncryptedFlag != 2 || useMasterKeyAlias != encryptionMode) {
                            val targetEncrypted = useMasterKeyAlias != 1
                            val mergedEncryption = useMasterKeyAlias != 3 && targetEncrypted
                            val sourceEncryptionMode = useMasterKeyAlias == 2
                            // With flag 1, migration runs when useMasterKeyAlias is 1 or is any
                            // value other than 1, 2 or 3; flag 2 always migrates here. Other flag
                            // values, or flag 1 with alias 2 or 3, only rewrite the metadata.
                            val migrationNeeded = if (isEncryptedFlag == 1) {
                                !targetEncrypted || mergedEncryption && !sourceEncryptionMode
                            } else {
                                isEncryptedFlag == 2
                            }
                            if (migrationNeeded) {
                                val migrated: Boolean
                                if (targetEncrypted) {
                                    if (backupKeyProvider != null) {
                                        val sourceSecretKey: SecretKey?
                                        val destSecretKey: SecretKey?
                                        if (sourceEncryptionMode) {
                                            sourceSecretKey = backupKeyProvider.secretKey()
                                            destSecretKey = masterKeyProvider.secretKey()
                                        } else {
                                            sourceSecretKey = masterKeyProvider.secretKey()
                                            destSecretKey = backupKeyProvider.secretKey()
                                        }
                                        // Both keys are required, since migrate receives a source
                                        // key and a destination key.
                                        if (sourceSecretKey != null && destSecretKey != null) {
                                            migrated =
                                                encryptedKeychain.migrate(preferences, sourceSecretKey, destSecretKey)
                                        } else {
                                            KeychainLog.d("EncryptedKeychain: $name: Unable to get source or destination encryption key.")
                                            migrated = false
                                        }
                                    } else {
                                        KeychainLog.d("EncryptedKeychain: $name: Internal error: Backup provider is not set.")
                                        migrated = false
                                    }
                                } else {
                                    // Alias 1 decrypts with the master key and passes no
                                    // destination key.
                                    val sourceSecretKey = masterKeyProvider.secretKey()
                                    if (sourceSecretKey != null) {
                                        if (encryptedKeychain.migrate(preferences, sourceSecretKey, null)) {
                                            // A successful migration in this mode falls back to the plain keychain.
                                            return@run false
                                        }
                                        migrated = false
                                    } else {
                                        KeychainLog.d("EncryptedKeychain: $name: Unable to get source encryption key.")
                                        migrated = false
                                    }
                                }
                                // A failed migration clears the whole file, flags included, so the
                                // plain keychain later starts empty.
                                if (!migrated) {
                                    KeychainLog.d("EncryptedKeychain: $name: Data migration failed. Removing all remaining content.")
                                    preferences.edit().clear().apply()
                                }
                                migrated
                            } else {
                                // No migration is needed, so only the metadata is rewritten and
                                // the stored values stay as they are.
                                val editor = preferences.edit()
                                encryptedKeychain.writeMetadata(editor)
                                editor.apply()
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
                if (bl2) {
                    return encryptedKeychain
                }
            } else {
                // A null key makes the import fail and sends control to the plain fallback.
                val magicKey = encryptedKeychain.encryptionKey()
                val bl3 = if (magicKey != null) {
                    // Encrypted results and the keys to delete are gathered first, and nothing is
                    // written until every value has been encrypted.
                    val resultEntries = HashMap<String, String>()
                    val skipKeys =
                        HashSet<String>()
                    var importSucceeded = true
                    for (entry in preferences.all.entries) {
                        val keyName = entry.key
                        // Keys accepted by isSkippedKey are neither encrypted nor removed.
                        if (LogUtil.isSkippedKey(keyName)) {
                            continue
                        }
                        val value = entry.value
                        // Each supported value becomes a byte array whose first byte is a type tag
                        // from 1 to 6, followed by its payload.
                        val iV = if (value is String) {
                            // check for empty strings, eliminate them
                            val value1 = value as String
                            if (value1.isEmpty()) {
                                // Empty string is equal to "key not found"
                                skipKeys.add(keyName)
                                continue
                            }
                            val binaryValue: ByteArray? = try {
                                val decodedBytes = Base64.decode(value1, Base64.DEFAULT)
                                // The following re-encoding allows us to verify that the original value was in fact
                                // a base64 encoded string, not something else. This is very important, because it allows
                                // us to distinguish between strings and binary data correctly.
                                val encodedString = Base64.encodeToString(decodedBytes, Base64.DEFAULT)
                                // Make trimmed comparison, because "\n" at the end was really happen.
                                if (encodedString.trim { it <= ' ' } == value1.trim { it <= ' ' }) {
                                    decodedBytes
                                } else {
                                    null
                                }
                            } catch (e: IllegalArgumentException) {
                                // If value is not a base64 encoded string, we're just ignoring the exception.
                                null
                            }
                            if (binaryValue != null) {
                                // If value is base64 encoded, then we can deal with it as with binary data.
                                // Type tag 1: binary data
                                val nextReceiptKey = ByteArray(binaryValue.size + 1)
                                // A 3-byte decoded value becomes 4 bytes, with tag 1 at index 0
                                // and the payload at indices 1 to 3.
                                nextReceiptKey[0] = 1
                                System.arraycopy(binaryValue, 0, nextReceiptKey, 1, binaryValue.size)
                                nextReceiptKey
                            } else {
                                // Type tag 2: string
                                val binaryValue = value1.toByteArray(Charset.defaultCharset())
                                val nextReceiptKey = ByteArray(binaryValue.size + 1)
                                // Strings that are not valid Base64 are stored as default-charset
                                // bytes behind tag 2.
                                nextReceiptKey[0] = 2
                                System.arraycopy(binaryValue, 0, nextReceiptKey, 1, binaryValue.size)
                                nextReceiptKey
                            }
                        } else if (value is Boolean) {
                            // Type tag 3: boolean
                            val byte = if (value as Boolean) 1.toByte() else 0.toByte()
                            // Two bytes in all: tag 3, then 1 for true or 0 for false.
                            val nextReceiptKey = byteArrayOf(3, byte)
                            nextReceiptKey
                        } else if (value is Long) {
                            // Type tag 4: long
                            val long = value as Long
                            // Nine bytes: the tag followed by the 8-byte long in ByteBuffer's
                            // default big-endian order.
                            val buffer = ByteBuffer.allocate(9)
                            buffer.put(4.toByte())
                            buffer.putLong(long)
                            val nextReceiptKey = buffer.array()
                            nextReceiptKey
                        } else if (value is Float) {
                            // Type tag 5: float
                            val value = value as Float
                            // Five bytes: the tag followed by the 4-byte float.
                            val buffer = ByteBuffer.allocate(5)
                            buffer.put(5.toByte())
                            buffer.putFloat(value)
                            val nextReceiptKey = buffer.array()
                            nextReceiptKey
                        } else if (value is Set<*>) {
                            // Type tag 6: string set
                            @Suppress("UNCHECKED_CAST")
                            val value1 = value as Set<String>
                            val stringBinaries = ArrayList<ByteArray>(value1.size!!)
                            var sumSize = 0
                            for (item in value1) {
                                val binaryItem = item.toByteArray(Charset.defaultCharset())
                                stringBinaries.add(binaryItem)
                                sumSize += binaryItem.size
                            }
                            // The layout is the tag, a 4-byte count, then a 4-byte length before
                            // each item; the set {"ab","c"} needs 1 + 4 + 2*4 + 3 = 16 bytes.
                            val result = ByteBuffer.allocate(value1.size * Int.SIZE_BYTES +
                                    Byte.SIZE_BYTES + Int.SIZE_BYTES + sumSize)
                            result.put(6.toByte())
                            result.putInt(stringBinaries.size)
                            for (itemBinary in stringBinaries) {
                                result.putInt(itemBinary.size)
                                result.put(itemBinary)
                            }
                            val nextReceiptKey = result.array()
                            nextReceiptKey
                        } else {
                            // Any other type, such as Int, is dropped from the file rather than
                            // imported.
                            KeychainLog.d("EncryptedKeychain: ${encryptedKeychain.identifier}: Removing unsupported value from key: $keyName")
                            skipKeys.add(keyName)
                            continue
                        }
                        // A null result stops the loop and throws away every entry gathered so
                        // far, so nothing in the file is changed.
                        val encryptedValue = CryptoUtils.encrypt(iV, magicKey, encryptedKeychain.identifier)
                        if (null == encryptedValue) {
                            KeychainLog.d("EncryptedKeychain: ${encryptedKeychain.identifier}: Failed to import value from key: $keyName")
                            importSucceeded = false
                            break
                        }
                        // Save encrypted value as Base64 encoded String.
                        val encryptedString = Base64.encodeToString(encryptedValue, Base64.NO_WRAP)
                        resultEntries[keyName] = encryptedString
                    }
                    if (importSucceeded) {
                        // Writes go to the preferences file named by the keychain's identifier.
                        val editor = encryptedKeychain.context
                            .getSharedPreferences(encryptedKeychain.identifier, 0)
                            .edit()
                        for (entry in resultEntries.entries) {
                            editor.putString(entry.key, entry.value)
                        }
                        // Empty strings and unsupported values are removed in the same edit.
                        for (key2 in skipKeys) {
                            editor.remove(key2)
                        }
                        // Metadata is written through the same editor, so the values and the
                        // metadata are applied together.
                        encryptedKeychain.writeMetadata(editor)
                        editor.apply()
                    }
                    importSucceeded
                } else {
                    false
                }
                if (bl3) {
                    return encryptedKeychain
                }
            }
        }
    }
    // Reached when encryption is unavailable or any migration or import step failed.
    val plainKeychain = PlainKeychain(context, name)
    val isEncryptedFlag = preferences.getInt("com.braladex.PowerAuthKeychain.IsEncrypted", 0)
    // The flags are read again because the steps above may have cleared the file; after a failed
    // migration the flag reads 0 and nothing is cleared twice.
    val bl4 =
        if (isEncryptedFlag >= 1 && (isEncryptedFlag < 2 || preferences.getInt(
                "com.braladex.PowerAuthKeychain.EncryptionMode",
                0
            ) != 1)
        ) {
            true
        } else {
            false
        }
    if (bl4) {
        // The plain keychain cannot read previously encrypted values, so the file is emptied.
        KeychainLog.d(("KeychainFactory: $name: The content was previously encrypted but the encryption is no longer available."))
        // The clear runs while this thread holds the new plain keychain's monitor.
        synchronized(plainKeychain) {
            context.getSharedPreferences(name, 0).edit().clear().apply()
        }
    }
    return plainKeychain
}

internal fun PackageManager.queryActivities(
    intent: Intent,
    flags: Int
): MutableList<ResolveInfo> {
    // API 33 and later take ResolveInfoFlags built from the flags widened to Long, while older
    // levels use the Int overload.
    return if (Build.VERSION.SDK_INT >= 33) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))!!
    } else {
        queryIntentActivities(intent, flags)!!
    }
}
