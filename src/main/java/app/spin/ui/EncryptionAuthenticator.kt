/*
 * Starts a biometric prompt for encryption with the monitor's encrypt cipher and its encryption
 * error and success handlers. The alias fills the argument that the decryption path fills with the
 * payload. Nothing is rethrown: any failure is logged and then emitted as an ErrorResult holding a
 * SpinException.
 */
package app.spin.ui

import i.i_2
import kotlinx.coroutines.CoroutineScope

import app.flow3.ErrorResult
import app.messages.MessageFormatter
import app.logging.FileLogger
import app.spin2.SpinException
import app.ui9.classTag

internal class EncryptionAuthenticator internal constructor(
    private val monitor: ConnectivityMonitor,
    private val prompt: i_2,
    private val alias: String
) {
    suspend fun CoroutineScope.authenticate() {
        try {
            ConnectivityMonitor.authenticate(
                monitor,
                prompt,
                alias,
                monitor.callbacks.encryptCipher(),
                monitor::encryptionAuthenticateError,
                monitor::encryptionAuthenticateSuccess
            )
        } catch (e: Exception) {
            FileLogger.writeLog("*MS:${classTag()}", 4, MessageFormatter.format(e.message ?: "Biometric error while encryption"))
            monitor.repository.outputEvents.e(ErrorResult(SpinException(e.message ?: "", null)))
        }
    }
}
