package app.logging

import logging.log as logLine

/** Writes the stack trace of [throwable] under the receiver's tag at [level], if that level is logged. */
fun Any.log(level: LogLevel, category: LogCategory, throwable: Throwable) = log(level, category) { traceOf(throwable) }

/** See [logging.log]: the same log calls under this package. */
fun log(tag: String, level: Int, message: Any?) = logLine(tag, level, message)

fun log(source: Any, message: () -> Any?) = logLine(source, message)
