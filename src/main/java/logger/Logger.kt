package logger

import logging.LogLevel
import logging.writeLog

/** Writes a log line of a feature module under its tag, at the given level, to the app's file logger. */
object Logger {
    fun log(level: LogLevel, message: String, tag: String) = writeLog(tag, level.priority) { message }
}
