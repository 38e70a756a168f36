package logging

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listener set is copy-on-write, so listeners can be added or removed during dispatch.
 */
object BeaconLogger {
    val listeners: MutableSet<LogListener> = CopyOnWriteArraySet<LogListener>()

    /**
     * Each listener filters for itself; with no listeners the message is dropped.
     */
    fun dispatchLog(logMessage: LogMessage) {
        // Dispatch to the listeners that accept the message
        listeners.asSequence()
            .filter { it.shouldLog(logMessage) }
            .forEach { it.log(logMessage) }
    }

    /** The same as [dispatchLog], under the names the SDK's log calls use. */
    fun log(logMessage: LogMessage) = dispatchLog(logMessage)

    fun dispatch(logMessage: LogMessage) = dispatchLog(logMessage)
}
