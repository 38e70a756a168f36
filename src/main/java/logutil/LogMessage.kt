package logutil

import logging.Logger

/** Logs [message] through [logger] at debug level. */
fun logMessage(logger: Logger, message: String) {
    logger.log(3) { message }
}
