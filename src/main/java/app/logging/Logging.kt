package app.logging

import android.util.Log

/**
 * Levels of the diagnostic log, from the most verbose to errors.
 */
enum class LogLevel(val priority: Int) {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warn(Log.WARN),
    Error(Log.ERROR),
}

/**
 * Which component wrote a log line (the charging SDK, its backend client, the HTTP layer).
 */
enum class LogCategory {
    Kitten,
    Bff,
    Http,
}

/**
 * Settings of the diagnostic log: lines below [minLevel] (an ordinal of [LogLevel]) are dropped.
 */
object LogConfig {
    @JvmField
    var minLevel: Int = LogLevel.Debug.ordinal

    fun isLoggable(level: LogLevel): Boolean = level.ordinal >= minLevel
}

/**
 * The log tag of [owner]: a string owner is the tag itself, otherwise the simple name of its
 * outer class without a file-facade "Kt" suffix (the full class name when that is empty).
 */
fun logTagOf(owner: Any): String {
    if (owner is String) return owner
    val className = owner.javaClass.name.substringBefore('$')
    val simpleName = className.substringAfterLast('.')
    return if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else className
}

/**
 * Writes the message built by [message] under the receiver's tag at [level], if that level is
 * logged; the message is only built then.
 */
fun Any.log(level: LogLevel, category: LogCategory, message: () -> Any?) {
    if (LogConfig.isLoggable(level)) {
        FileLogger.writeLog(logTagOf(this), level.priority, "[${category.name}] ${message()}")
    }
}

fun logDebug(owner: Any, message: () -> Any?) = owner.log(LogLevel.Debug, LogCategory.Kitten, message)

fun logInfo(owner: Any, message: () -> Any?) = owner.log(LogLevel.Info, LogCategory.Kitten, message)

fun debugLog(owner: Any, message: String) = owner.log(LogLevel.Debug, LogCategory.Kitten) { message }

fun verboseLog(owner: Any, message: String) = owner.log(LogLevel.Verbose, LogCategory.Kitten) { message }

fun warningLog(owner: Any, message: String) = owner.log(LogLevel.Warn, LogCategory.Kitten) { message }

fun errorLog(owner: Any, message: String) = owner.log(LogLevel.Error, LogCategory.Kitten) { message }
