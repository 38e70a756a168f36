package app.common

import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage

/** Logs what [message] gives at info level, tagged with [source]'s class. */
fun logInfo(source: Any, message: () -> Any?) = log(source, LogLevel.INFO, null, message)

/** The same, from [source]'s own code. */
@JvmName("logInfoFrom")
fun Any.logInfo(message: () -> Any?) = logInfo(this, message)

/** Logs what [message] gives at error level, tagged with [source]'s class. */
fun logError(source: Any, message: () -> Any?) = log(source, LogLevel.ERROR, null, message)

/** The same, from [source]'s own code. */
@JvmName("logErrorFrom")
fun Any.logError(message: () -> Any?) = logError(this, message)

/** Logs an error with its [throwable], if any. */
fun logError(throwable: Throwable?, source: Any, message: () -> Any?) = log(source, LogLevel.ERROR, throwable, message)

private fun log(source: Any, level: LogLevel, throwable: Throwable?, message: () -> Any?) =
    BeaconLogger.dispatchLog(LogMessage(source.javaClass.simpleName, level, message, throwable, source.javaClass.name, Thread.currentThread().name))

/** The same loggers under the object name that the view models' actions call them by. */
object Logging {
    fun log(source: Any, message: () -> Any?) = logInfo(source, message)

    fun logError(source: Any, message: () -> Any?) = app.common.logError(source, message)
}

/** Logs what [message] gives at warning level, tagged with [source]'s class. */
fun logWarn(source: Any, message: () -> Any?) = log(source, LogLevel.WARNING, null, message)
