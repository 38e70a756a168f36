package app.ui9

import logger.Logger

/** Logs [message] at info level for [logger], as [TordeLinSupport.infoLog] does. */
fun infoLog(logger: Logger, message: String) = TordeLinSupport.infoLog(logger, message)

/** Logs [message] at warning level for this logger, as [TordeLinSupport.warningLog] does. */
fun Logger.warningLog(message: String) = TordeLinSupport.warningLog(this, message)

/** Logs [message] at debug level for this logger, as [TordeLinSupport.debugLog] does. */
fun Logger.debugLog(message: String) = TordeLinSupport.debugLog(this, message)
