package app.logging

import android.util.Log

/** The log tag of an object: its class's simple name. */
val Any.title: String
    get() = javaClass.simpleName

/**
 * Writes a debug line under the receiver's tag; [action] builds the message only when the line
 * is written.
 */
fun Any.hide(action: () -> Any?) {
    if (Log.isLoggable(title.take(23), Log.DEBUG)) {
        Log.d(title.take(23), action().toString())
    }
}

/** The stack trace of [error] as text, or an empty text without an error. */
fun traceOf(error: Throwable?): String = error?.let { Log.getStackTraceString(it) } ?: ""

/** An error line for the file log: the trace on its own lines under an error marker. */
fun formatError(trace: String): String = "Error:\n$trace"
