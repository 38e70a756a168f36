package utils

import android.view.Window
import androidx.core.view.WindowCompat
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage

/** The tag that an object's log lines carry: its class's simple name. */
fun logTag(source: Any): String = source.javaClass.simpleName

/** Logs what [message] gives at info level, tagged with [source]. */
fun logInfo(source: Any, message: () -> Any?) = log(source, LogLevel.INFO, message)

/** Logs an app event, whose name [message] gives, at info level, tagged with [source]. */
fun logEvent(source: Any, message: () -> Any?) = log(source, LogLevel.INFO) { "Event: ${message()}" }

private fun log(source: Any, level: LogLevel, message: () -> Any?) =
    BeaconLogger.dispatchLog(LogMessage(logTag(source), level, message, null, source.javaClass.name, Thread.currentThread().name))

/** Lets the content draw behind the system bars when [edgeToEdge] is set. */
fun configureWindow(window: Window, edgeToEdge: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
}
