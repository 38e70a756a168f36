package app.vehicle11

import android.content.Context
import android.util.Base64
import app.logging.e
import app.outcome.Outcome
import app.ui9.JsonUtils
import app.ui9.getOrNull
import java.io.File
import java.io.IOException
import org.json.JSONObject

/**
 * The keychain's encrypted file store as its callers use it (reading and deleting a key's file).
 * The original EncryptedFileStore.kt also holds code that R8 merged into the class from
 * libraries (the transport runtime's dependency graph and the media codec adapter factory, on
 * made-up names); that file is left out of the build.
 *
 * context must be set before readEncryptedFile or deleteEncryptedFile are called. The
 * no-argument constructor leaves it null.
 */
class EncryptedFileStore(
    var context: Context?,
) {
    constructor() : this(null)

    /**
     * Returns success with null when the file is missing or its name cannot be built. A keystore
     * failure is returned before the file is read.
     */
    fun readEncryptedFile(key: String, accessibility: KeyAccessibilityAlways): Outcome<EncryptedPayload?> {
        // Throws NullPointerException when context is not set.
        val keychainDirectory = Keychain.getKeychainDirectory(context!!)
        val encryptedFile = Keychain.getEncryptedFile(keychainDirectory, key, accessibility = accessibility)
        val filePathIfExists =
            if (encryptedFile != null && encryptedFile.exists().getOrNull() == true) File(encryptedFile.filePath) else null
        if (filePathIfExists == null) {
            return Outcome.Success(value = null)
        }
        return try {
            val keychainOutcome = Keychain.getKeychain()
            if (keychainOutcome is Outcome.Failure) {
                return Outcome.Failure(value = keychainOutcome.value)
            }
            val keychain = (keychainOutcome as Outcome.Success).value
            val fileData = filePathIfExists.readBytes()

            // The file is either JSON with Base64 encoded fields or a legacy layout:
            // IV value (16 bytes) | encrypted content (remaining bytes).
            var jsonPayload =
                try {
                    JSONObject(String(fileData, Charsets.UTF_8))
                } catch (ex: Exception) {
                    null
                }

            val alias =
                if (jsonPayload != null) {
                    // The format version is read (and checked to be there) before the key timestamp.
                    with(JsonUtils) { jsonPayload.getIntAtPath() }
                    with(JsonUtils) { jsonPayload.getLongAtPath() }
                } else {
                    // Legacy files carry no key timestamp, so 0 is used.
                    0L
                }
            val dataForIv: ByteArray
            val dataForContent: ByteArray
            if (jsonPayload != null) {
                dataForIv = Base64.decode(with(JsonUtils) { jsonPayload.getStringAtPath("iv") }, Base64.NO_WRAP)
                dataForContent = Base64.decode(with(JsonUtils) { jsonPayload.getStringAtPath("content") }, Base64.NO_WRAP)
            } else {
                // A 48-byte legacy file gives a 16-byte IV and 32 bytes of content. A file shorter
                // than 16 bytes throws here and ends as FileReadError.
                dataForIv = fileData.copyOfRange(fromIndex = 0, toIndex = 16)
                dataForContent = fileData.copyOfRange(fromIndex = 16, toIndex = fileData.size)
            }
            Outcome.Success(value = EncryptedPayload(key, alias, dataForIv, dataForContent))
        } catch (ex: Exception) {
            // The log names the key and the absolute file path.
            Keychain.LOG.e(ex) {
                "Failed to read the encrypted file for key '$key' at '${filePathIfExists.absolutePath}'"
            }
            Outcome.Failure(value = FileReadError(ex))
        }
    }

    /**
     * A missing file, or a name that cannot be built, counts as already deleted. A false result
     * comes from File.delete.
     */
    fun deleteEncryptedFile(key: String, accessibility: KeyAccessibilityAlways): Outcome<Boolean> {
        val keychainDirectory = Keychain.getKeychainDirectory(context!!)
        val encryptedFile = Keychain.getEncryptedFile(keychainDirectory, key, accessibility)
        if (encryptedFile == null) {
            return Outcome.Success(value = true)
        }
        return when (val existsOutcome = encryptedFile.exists()) {
            is Outcome.Success ->
                if (existsOutcome.value) {
                    try {
                        Outcome.Success(value = File(encryptedFile.filePath).delete())
                    } catch (exception: Exception) {
                        Outcome.Failure(value = CommissionSpec(throwable = exception))
                    }
                } else {
                    Outcome.Success(value = true)
                }
            is Outcome.Failure -> existsOutcome
        }
    }
}
