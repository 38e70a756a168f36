package app.logging

import logging.log as logLine

/** The app's log levels and categories (logging's). */
typealias LogLevel = logging.LogLevel

typealias LogCategory = logging.LogCategory

/** See [logging.log]: the same log calls under this package. */
fun Any.log(level: LogLevel, category: LogCategory, message: () -> Any?) = logLine(level, category, message)

fun Any.log(level: LogLevel, category: LogCategory, throwable: Throwable) = logLine(level, category, throwable)

fun log(tag: String, level: Int, message: Any?) = logLine(tag, level, message)

fun log(source: Any, message: () -> Any?) = logLine(source, message)
