package logging

/**
 * Receives the messages that [BeaconLogger] dispatches; each listener decides which it takes.
 */
interface LogListener {
    fun shouldLog(logMessage: LogMessage): Boolean

    fun log(logMessage: LogMessage)
}
