package logging

/**
 * A message built with the plugin loggers' argument names (TordeLinChargingViews' logDebug/logInfo/...): [tag] is the
 * module name, [logClass] the class name and [threadName] the thread name; the timestamp is now.
 */
fun LogMessage(
    tag: String,
    level: LogLevel,
    message: () -> Any?,
    throwable: Throwable?,
    logClass: String?,
    threadName: String?,
): LogMessage = LogMessage(
    moduleName = tag,
    logLevel = level,
    message = message,
    throwable = throwable,
    className = logClass.orEmpty(),
    threadName = threadName,
)
