/*
 * Starts a biometric prompt over the payload, using the decrypt cipher that the monitor's
 * callbacks build for the alias and the monitor's decryption error and success handlers. If
 * building the cipher or starting the prompt throws, the exception is not rethrown; it is logged
 * and emitted instead.
 */
package app.spin.ui

import i.i_2
import kotlinx.coroutines.CoroutineScope

import app.flow3.ErrorResult
import app.messages.MessageFormatter
import app.logging.FileLogger
import app.spin2.SpinException
import app.ui9.classTag

internal class DecryptionAuthenticator internal constructor(
    private val monitor: ConnectivityMonitor,
    private val alias: String,
    private val prompt: i_2,
    private val payload: String
) {
    suspend fun CoroutineScope.authenticate() {
        try {
            ConnectivityMonitor.authenticate(
                monitor,
                prompt,
                payload,
                monitor.callbacks.decryptCipher(
                    alias
                ),
                monitor::decryptionAuthenticateError,
                monitor::decryptionAuthenticateSuccess
            )
        } catch (e: Exception) {
            FileLogger.writeLog("*MS:${classTag()}", 4, MessageFormatter.format(e.message ?: "Biometric error while decryption"))
            // A message-less exception becomes a SpinException with an empty message, while the
            // log uses fallback text.
            monitor.repository.outputEvents.e(ErrorResult(SpinException(e.message ?: "", null)))
        }
    }
}
