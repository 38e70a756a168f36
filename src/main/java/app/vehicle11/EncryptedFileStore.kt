/*
 * Reads and deletes encrypted keychain files, and also wires a dependency graph and picks a
 * MediaCodec adapter factory. readEncryptedFile finds the file through Keychain's hashed file name
 * and checks that the keystore loads. It then parses the file into an EncryptedPayload, either as
 * JSON or as a 16-byte IV followed by content. Both file methods need context to be set, and both
 * treat a missing file as success: a null payload or true. The method a uses an asynchronous
 * adapter on newer SDK levels and otherwise delegates to av.a_2().a.
 */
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

class EncryptedFileStore(
    var context: Context?,
) : j3.h_2 {
    constructor() : this(null)

    /**
     * Fills the fields of a new C9.k in order, d through i. Later steps read fields set by earlier
     * ones: graph.e is read back at the contextModule and appContext steps, and graph.g at the
     * secondContextFactory step. Moving an assignment below the step that reads it would pass an
     * unset field on. The same provider instance is shared by uploadCoordinator, work, scheduler
     * and initializer.
     */
    fun createDependencies(): C9.k {
        // If the context is not set then it will cause the program to fail.
        val context = context ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        val graph = C9.k()
        graph.d = E9.a_2.a(C9.n_2.a)
        val contextInstance = E9.b_2(context)
        graph.e = contextInstance
        val creationContextFactory = D9.e_2(contextInstance, 0)
        graph.f = E9.a_2.a(G4.b_2(contextInstance, creationContextFactory, false))
        val contextModule = graph.e
        graph.g = D9.e_2(contextModule, 1)
        val contextBoundProvider = E9.a_2.a(nd.c_2(contextModule, 15))
        val secondContextFactory = graph.g
        val provider = E9.a_2.a(C9.u_2(secondContextFactory, contextBoundProvider))
        graph.h = provider
        val forwarding = Px.c_2(8)
        val appContext = graph.e
        val firstModuleValue = L9.a_2.b
        val uploadCoordinator = com.google.firebase.messaging.q_2()
        uploadCoordinator.d = appContext
        uploadCoordinator.e = provider
        uploadCoordinator.f = forwarding
        uploadCoordinator.g = firstModuleValue
        val executorProvider = graph.d
        val registryProvider = graph.f
        val scheduler = C9.u_2(executorProvider, registryProvider, uploadCoordinator, provider, provider)
        val guardValue = L9.a_2.a
        val secondModuleValue = L9.a_2.b
        val work = B9.t_2()
        work.d = appContext
        work.e = registryProvider
        work.f = provider
        work.g = uploadCoordinator
        work.h = executorProvider
        work.i = provider
        work.j_2 = guardValue
        work.k = secondModuleValue
        work.l = provider
        val initializer = G4.g_2(executorProvider, provider, uploadCoordinator, provider)
        // The last field built combines the scheduler, work and initializer assembled above, so it
        // has to come after all of them.
        graph.i = E9.a_2.a(C9.u_2(scheduler, work, initializer))
        return graph
    }

    @Throws(IOException::class)
    override fun a(configuration: j3.g_2): j3.i_2 {
        // Levels below 23 skip the whole check and always use the fallback at the end.
        val sdkInt = a3.w_2.a
        if (sdkInt >= 23) {
            // The property is copied into a local val because a mutable property cannot be
            // smart-cast after the null check in the condition below.
            val context = context
            // Below API 31 the asynchronous adapter is only used on Amazon TV devices from API 28 on.
            if (sdkInt >= 31 ||
                (context != null && sdkInt >= 28 && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
            ) {
                val trackType = X2.H_2.f(configuration.c.n)
                a3.a_2.r(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type " + a3.w_2.y(trackType),
                )
                val asynchronousFactory = C.c_2(trackType)
                asynchronousFactory.e = true
                return asynchronousFactory.a(configuration)
            }
        }
        return av.a_2().a(configuration)
    }

    fun readEncryptedFile(key: String, accessibility: KeyAccessibilityAlways): Outcome<EncryptedPayload?> {
        // Throws NullPointerException if context was never set.
        val keychainDirectory = Keychain.getKeychainDirectory(context!!)
        val encryptedFile = Keychain.getEncryptedFile(keychainDirectory, key, accessibility = accessibility)
        // A null EncryptedFile, a failed existence check and a missing file all lead to the same
        // result: success with a null payload.
        val filePathIfExists =
            if (encryptedFile != null && encryptedFile.exists().getOrNull() == true) File(encryptedFile.filePath) else null
        if (filePathIfExists == null) {
            return Outcome.Success(value = null)
        }
        return try {
            // If the keystore fails to load, that failure is returned before the file is read at
            // all.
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
                    // Any parse failure is swallowed, and null here selects the legacy byte layout
                    // below.
                    JSONObject(String(fileData, Charsets.UTF_8))
                } catch (ex: Exception) {
                    null
                }

            // In the JSON form the alias is the long read by JsonUtils.getLongAtPath; the legacy
            // layout has no alias field and uses 0.
            val alias =
                if (jsonPayload != null) {
                    JsonUtils.getIntAtPath(jsonPayload)
                    JsonUtils.getLongAtPath(jsonPayload)
                } else {
                    0L
                }
            val dataForIv: ByteArray
            val dataForContent: ByteArray
            if (jsonPayload != null) {
                // Both fields are decoded as Base64 without line wrapping.
                dataForIv = Base64.decode(JsonUtils.getStringAtPath(jsonPayload, "iv"), Base64.NO_WRAP)
                dataForContent = Base64.decode(JsonUtils.getStringAtPath(jsonPayload, "content"), Base64.NO_WRAP)
            } else {
                // For example, a 48-byte file yields a 16-byte IV and 32 bytes of content. A file
                // shorter than 16 bytes makes copyOfRange throw, which the catch below turns into
                // a FileReadError.
                dataForIv = fileData.copyOfRange(fromIndex = 0, toIndex = 16)
                dataForContent = fileData.copyOfRange(fromIndex = 16, toIndex = fileData.size)
            }
            Outcome.Success(value = EncryptedPayload(key, alias, dataForIv, dataForContent))
        } catch (ex: Exception) {
            // Any exception after the existence check is logged with the file's absolute path and
            // returned as a FileReadError.
            Keychain.LOG.e(ex) {
                "Failed to read the encrypted file for key '$key' at '${filePathIfExists.absolutePath}'"
            }
            Outcome.Failure(value = FileReadError(ex))
        }
    }

    /**
     * Deleting something that is not there counts as success. A success value of false means only
     * that File.delete did not remove the file.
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
