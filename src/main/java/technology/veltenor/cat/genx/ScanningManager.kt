package technology.veltenor.cat.genx

import app.scheduling.HandlerDispatcher
import handlers.DefaultHandler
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
     *     Callback arguments are [Set] of [ClientHandler].
     * </p>
     *
     * @param [completionHandler] handler used for the scan; defaults to [DefaultHandler].
     * @param [resultHandler] function to trigger with the scanned clients.
     */
    fun startScanningForClients(
        completionHandler: HandlerDispatcher = DefaultHandler,
        resultHandler: (
            clients: Set<ClientHandler>
        ) -> Unit
    )
}
