package app.logging

import android.util.Log

/** Writes [message] and the stack trace of [error] at error level under the logger's tag. */
fun TagLogger.e(error: Throwable, message: () -> Any?) =
    FileLogger.writeLog("*MS:$tag", Log.ERROR, message().toString() + "\n" + formatError(traceOf(error)))
