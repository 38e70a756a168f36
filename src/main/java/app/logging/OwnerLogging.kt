package app.logging

/** [logDebug] as a class logs under its own name: the receiver is the owner (`logDebug { "..." }` inside a class). */
fun Any.logDebug(message: () -> Any?) = log(LogLevel.Debug, LogCategory.Kitten, message)
