package logging

/** Logs [message] as an error line, tagged with the class name of the object that logs. */
fun Any.logError(message: () -> Any?) = writeLog("*MS:" + Logger.tagOf(this), 6, message)
