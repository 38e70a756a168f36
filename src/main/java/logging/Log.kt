package logging

/**
 * Logs a line tagged with the category and the class name of the object that logs; the message
 * is only built when the line is written.
 */
fun Any.log(level: LogLevel, category: LogCategory, message: () -> Any?) {
    writeLog("*MS:" + category.name + ":" + Logger.tagOf(this), level.priority, message)
}

/** Logs a failure with its stack trace, tagged like the other log calls. */
fun Any.log(level: LogLevel, category: LogCategory, throwable: Throwable) {
    log(level, category) { throwable.stackTraceToString() }
}

/** Logs a line under the given tag and android.util.Log priority. */
fun log(tag: String, level: Int, message: Any?) {
    Logger.log(tag, level, message)
}

/** Logs a debug line built by [message], tagged with the class name of [source]. */
fun log(source: Any, message: () -> Any?) {
    writeLog("*MS:" + Logger.tagOf(source), 3, message)
}
