package technology.veltenor.cat.lcclog

import android.os.Build
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import logging.DebugLevel
import logging.ErrorLevel
import logging.InformationLevel
import logging.VerboseLevel
import logging.WarnLevel

/**
 * Prints debug statements to the log.
 * This function uses the [BeaconLogger] for dispatching the log message.
 *
 * @param moduleName Name of the module for filtering messages
 * @param throwable Optional exception for logging error details
 * @param message Function providing the log message
 */
fun Any.logDebug(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val tag = correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name

    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = DebugLevel,
            message = message,
            error = throwable,
            tag = tag,
            thread = threadName
        )
    )
}

/**
 * Function for logging error messages from an instance of any type.
 *
 * @param moduleName The name of the module.
 * @param throwable The optional [Throwable] to attach to the log message.
 *          Set to null by default.
 * @param message The function providing the log message.
 * @see BeaconLogger
 */
fun Any.logError(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val tag = correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name

    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = ErrorLevel,
            message = message,
            error = throwable,
            tag = tag,
            thread = threadName
        )
    )
}

/**
 * Extension function for logging information messages. Provides a simplified way to log
 * messages to the [BeaconLogger], where the tag is derived from the receiver's class.
 *
 * @param moduleName The name of the module to associate with the log event.
 * @param throwable An optional [Throwable] to log as a cause/error.
 * @param message A function that provides the message to be logged.
 */
fun Any.logInfo(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val tag = correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name

    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = InformationLevel,
            message = message,
            error = throwable,
            tag = tag,
            thread = threadName
        )
    )
}

/**
 * Extension function to log verbose messages to the BeaconLogger.
 *
 * @param moduleName The name of the module where the log originates.
 * @param throwable An optional [Throwable] to include exception details.
 * @param message A lambda function providing the log message.
 */
fun Any.logVerbose(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val tag = correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name

    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = VerboseLevel,
            message = message,
            error = throwable,
            tag = tag,
            thread = threadName
        )
    )
}

/**
 * Logs a warning message using the provided module name, an optional error, and a lambda for the log message.
 *
 * @param moduleName the name of the module where the log is being made.
 * @param throwable an optional [Throwable] instance, defaulting to null, representing an exception related to the log message.
 * @param message a lambda function that returns the log message.
 *
 * This function uses the [BeaconLogger] to dispatch a log entry with the warning level.
 * The tag for the log entry is derived by calling `correctedClassFromThisDoNotUse`, providing context
 * about the class from which the log originates. The name of the current thread is captured and included
 * in the log entry.
 */
fun Any.logWarn(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val tag = correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name

    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = WarnLevel,
            message = message,
            error = throwable,
            tag = tag,
            thread = threadName
        )
    )
}

/**
 * Logs a debug message, attaching the error of [result] if it is a failure.
 */
fun <T> Any.logDebug(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logDebug(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/**
 * Logs an error message, attaching the error of [result] if it is a failure.
 */
fun <T> Any.logError(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logError(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/**
 * Logs an info message, attaching the error of [result] if it is a failure.
 */
fun <T> Any.logInfo(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logInfo(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/**
 * Logs a verbose message, attaching the error of [result] if it is a failure.
 */
fun <T> Any.logVerbose(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logVerbose(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/**
 * Logs a warn message, attaching the error of [result] if it is a failure.
 */
fun <T> Any.logWarn(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logWarn(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

// ---------------------------------------------------------------------------------
// No receiver – calling class derived from the stack
// ---------------------------------------------------------------------------------

/**
 * Logs a message at DEBUG level, resolving the calling class name from the stack.
 *
 * Usage:
 * ```
 * logDebug("MyModule", throwable) { "Something happened" }
 * logDebug("MyModule")            { "Result=${result}" }
 * ```
 *
 * @param moduleName Logical module/feature name.
 * @param throwable Optional [Throwable] to attach.
 * @param message Lambda producing the (lazy) message.
 *
 * @see BeaconLogger
 */
fun logDebug(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val threadName = Thread.currentThread()
    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = DebugLevel,
            message = message,
            error = throwable,
            tag = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(threadName),
            thread = threadName.name
        )
    )
}

/**
 * Logs a message at ERROR level.
 *
 * @see logDebug for semantics of module / optional Throwable / lambda.
 */
fun logError(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val threadName = Thread.currentThread()
    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = ErrorLevel,
            message = message,
            error = throwable,
            tag = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(threadName),
            thread = threadName.name
        )
    )
}

/**
 * Logs a message at INFO level.
 *
 * @see logDebug for argument details.
 */
fun logInfo(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val threadName = Thread.currentThread()
    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = InformationLevel,
            message = message,
            error = throwable,
            tag = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(threadName),
            thread = threadName.name
        )
    )
}

/**
 * Logs a message at VERBOSE level.
 *
 * @see logDebug for argument details.
 */
fun logVerbose(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val threadName = Thread.currentThread()
    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = VerboseLevel,
            message = message,
            error = throwable,
            tag = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(threadName),
            thread = threadName.name
        )
    )
}

/**
 * Logs a message at WARN level.
 *
 * @see logDebug for argument details.
 */
fun logWarn(
    moduleName: String,
    throwable: Throwable? = null,
    message: () -> Any
) {
    val threadName = Thread.currentThread()
    BeaconLogger.dispatchLog(
        LogMessage(
            module = moduleName,
            level = WarnLevel,
            message = message,
            error = throwable,
            tag = correctedClassNameFromStackWalkerOrStackTraceDoNotUse(threadName),
            thread = threadName.name
        )
    )
}

/**
 * Result-based logging helpers
 * They extract an optional [Throwable] from a [Result] and forward
 * to the same logging level with the original [message] payload.
 *
 * - If [result] is success → logs WITHOUT a Throwable.
 * - If it is failure → uses the wrapped [Throwable].
 */

/** Result + DEBUG level. */
fun <T> logDebug(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logDebug(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/** Result + ERROR level. */
fun <T> logError(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logError(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/** Result + INFO level. */
fun <T> logInfo(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logInfo(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/** Result + VERBOSE level. */
fun <T> logVerbose(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logVerbose(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/** Result + WARN level. */
fun <T> logWarn(
    moduleName: String,
    result: Result<T>,
    message: () -> Any
) {
    logWarn(moduleName = moduleName, throwable = result.exceptionOrNull(), message = message)
}

/**
 * Reduces a fully qualified class name to its simple name, drops numeric `$` segments
 * of anonymous/synthetic classes and removes a trailing "Kt".
 */
fun correctedClassNameDoNotUse(className: String) =
    className.split(
        ".",
    ).last().let { className ->
        if (!className.contains("$")) {
            className
        } else {
            className.split("$").filter { it.toIntOrNull() == null }.joinToString("$")
        }
    }.removeSuffix("Kt")

/**
 * Resolves the class name of the calling function, ensuring it is not from the logging utilities.
 * This function uses StackWalker on Android 14+ to find the caller class name.
 * For older versions, it falls back to using the stack trace.
 *
 * @return The corrected class name of the calling function.
 */
fun correctedClassNameFromStackWalkerOrStackTraceDoNotUse(currentThread: Thread): String {
    // StackWalker: skip frames of the logging functions, take the first caller frame
    val fast: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        StackWalker.getInstance().walk { frames ->
            frames.dropWhile {
                it.className.endsWith("LogFunctions") || it.className.endsWith("LogFunctionsKt")
            }.findFirst().map { correctedClassNameDoNotUse(it.className) }
        }.orElseGet { null }
    } else {
        null
    }
    if (fast != null) return fast

    // Fast path unavailable or returned null → fall back to legacy stack trace
    return currentThread.stackTrace
        .dropWhile {
            it.methodName.startsWith("getStackTrace")
                    || it.methodName.startsWith("getThreadStackTrace")
                    || it.className.endsWith("LogFunctions")
                    || it.className.endsWith("LogFunctionsKt")
        }
        .first()
        .className
        .let { correctedClassNameDoNotUse(it) }
}

/**
 * Resolves the logical class name for this instance by analyzing the runtime class name.
 * This function extracts the last part of the fully qualified class name,
 * and removes numeric nested class segments and the "Kt" file suffix.
 *
 * @return the sanitized class name representing the logical class of this instance
 */
fun Any.correctedClassFromThisDoNotUse(): String = correctedClassNameDoNotUse(this::class.java.name)

/** The same class name for an explicitly passed [source] (the log call's own receiver). */
@JvmName("correctedClassOfSource")
fun correctedClassFromThisDoNotUse(source: Any): String = source.correctedClassFromThisDoNotUse()
