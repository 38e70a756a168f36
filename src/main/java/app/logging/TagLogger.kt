package app.logging

import android.util.Log

/** Writes the lines of one class to the file log under that class's name. */
class TagLogger(val tag: String) {
    fun d(message: () -> Any?) = FileLogger.writeLog("*MS:$tag", Log.DEBUG, message().toString())

    fun e(error: Throwable) = FileLogger.writeLog("*MS:$tag", Log.ERROR, formatError(traceOf(error)))
}

/** The logger of the receiver's class (or of [T] when given). */
inline fun <reified T : Any> T.logger(): TagLogger = TagLogger(T::class.java.simpleName)
