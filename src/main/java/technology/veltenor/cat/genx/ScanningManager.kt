package technology.veltenor.cat.genx

import app.scheduling.HandlerDispatcher
import app.scheduling.MainThreadScheduler
import technology.cariad.cat.utility.result.Result
import java.io.Closeable
import java.util.UUID

/**
 * <p>
 *     Starts scanning for clients.
 * </p>
 *
 */
interface ScanningManager {

    /**
     * Interface that describes the scanning token.
     * [ScanningToken] is used to control the scanning duration.
     * The caller is responsible for removing the token once scanning time is over.
     *
     */
    interface ScanningToken : Closeable {

        /**
         * Identifier to uniquely identify the [ScanningToken].
         */
        val identifier: UUID

        /**
         * Returns whether [ScanningToken] is still valid or not.
         *
         * @return `true` if [ScanningToken] is still valid, `false` otherwise.
         */
        fun isValid(): Boolean

        /**
         * Removes [ScanningToken].
         */
        override fun close()
    }

    /**
     * <p>
     *     Start scanning for clients.
     * </p>
     * <p>
     *     Call [startScanningForClients] and pass a callback for the received clients.
     * </p>
     * <p>
     *     The callback gets the [ScanningToken] that keeps the scan running, or the error.
     * </p>
     *
     * @param [completionHandler] handler used for the scan; defaults to the main thread.
     * @param [resultHandler] function to trigger with the scanning token.
     */
    fun startScanningForClients(
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        resultHandler: (Result<ScanningToken, GenXError>) -> Unit
    )
}
