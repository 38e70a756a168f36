package logging

import java.time.Instant

/**
 * The message is a lambda, so its text is built only when a listener or toString calls it.
 */
data class LogMessage(
    val moduleName: String,
    val logLevel: LogLevel,
    val message: () -> Any?,
    val throwable: Throwable?,
    val className: String,
    val threadName: String?,
    val logTimestamp: Instant = Instant.now()
) {
    override fun toString(): String {
        // Calling toString runs the message lambda every time.
        return "LogMessage(moduleName='$moduleName', logLevel=$logLevel, message=${message()}, throwable=$throwable, className='$className', threadName='$threadName', logTimestamp=$logTimestamp)"
    }
}

/**
 * A message built with the lcclog functions' argument names: [module] is the module name, [tag]
 * the class name and [thread] the thread name; the timestamp is now.
 */
fun LogMessage(
    module: String,
    level: LogLevel,
    message: () -> Any?,
    error: Throwable?,
    tag: String,
    thread: String?,
): LogMessage = LogMessage(
    moduleName = module,
    logLevel = level,
    message = message,
    throwable = error,
    className = tag,
    threadName = thread,
    logTimestamp = java.time.Instant.now(),
)
