package app.vehicle.events

import logger.Logger
import logging.LogLevel

/**
 * The logger of the car connection (controllers, connection manager, command runners); its lines carry one tag.
 * [instance], [DEFAULT] and [tag] are the names its callers give the one instance.
 */
object Logger2 : Logger {
    private const val TAG = "NorreVikCore"

    val instance: Logger2
        get() = this

    @JvmField
    val DEFAULT: Logger2 = this

    val tag: Logger2
        get() = this

    fun debug(message: String) = Logger.log(LogLevel.DEBUG, message, TAG)

    fun verbose(message: String) = Logger.log(LogLevel.VERBOSE, message, TAG)

    fun warning(message: String) = Logger.log(LogLevel.WARNING, message, TAG)

    fun error(message: String) = Logger.log(LogLevel.ERROR, message, TAG)
}
