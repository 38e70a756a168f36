package app.logging

/**
 * Settings of the diagnostic log: lines below [minLevel] (an ordinal of [LogLevel]) are dropped.
 */
object LogConfig {
    @JvmField
    var minLevel: Int = LogLevel.Debug.ordinal
}

fun logDebug(owner: Any, message: () -> Any?) = owner.log(LogLevel.Debug, LogCategory.Kitten, message)

fun logInfo(owner: Any, message: () -> Any?) = owner.log(LogLevel.Info, LogCategory.Kitten, message)

fun debugLog(owner: Any, message: String) = owner.log(LogLevel.Debug, LogCategory.Kitten) { message }

fun verboseLog(owner: Any, message: String) = owner.log(LogLevel.Verbose, LogCategory.Kitten) { message }

fun warningLog(owner: Any, message: String) = owner.log(LogLevel.Warn, LogCategory.Kitten) { message }

fun errorLog(owner: Any, message: String) = owner.log(LogLevel.Error, LogCategory.Kitten) { message }

fun infoLog(owner: Any, message: String) = owner.log(LogLevel.Info, LogCategory.Kitten) { message }

/** The tag an object logs under: its outer class name without the "Kt" of a file class. */
fun Any.describe(): String = javaClass.name.substringBefore('$').substringAfterLast('.').removeSuffix("Kt").ifEmpty { javaClass.name }
