package logger

import logging.LogLevel
import logging.writeLog

/**
 * A feature module's logger (the vehicle connection's Logger2 is one); the companion writes a log line under a tag,
 * at the given level, to the app's file logger.
 */
interface Logger {
    companion object {
        fun log(level: LogLevel, message: String, tag: String) = writeLog(tag, level.priority) { message }
    }
}
