package app.logging

import logger.Logger
import logging.LogLevel

// The car connection's logger logs its own lines ("logger.infoLog(...)"), at the level each name gives, under the
// connection's tag (the tag its other loggers use).

private const val CONNECTION_TAG = "NorreVikCore"

fun Logger.debugLog(message: String) = Logger.log(LogLevel.DEBUG, message, CONNECTION_TAG)

fun Logger.verboseLog(message: String) = Logger.log(LogLevel.VERBOSE, message, CONNECTION_TAG)

fun Logger.infoLog(message: String) = Logger.log(LogLevel.INFO, message, CONNECTION_TAG)

fun Logger.warningLog(message: String) = Logger.log(LogLevel.WARNING, message, CONNECTION_TAG)

fun Logger.errorLog(message: String) = Logger.log(LogLevel.ERROR, message, CONNECTION_TAG)
